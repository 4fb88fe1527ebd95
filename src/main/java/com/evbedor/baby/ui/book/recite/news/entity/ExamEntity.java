/*
 * Holds one quiz question: a word index, its exam type and a score. clone() keeps the word index
 * and type but resets the score to -1. The Parcelable form writes three ints in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @use 每道测验题信息
 */

public class ExamEntity implements Parcelable {

    public int wordIndex;
    public ExamType examType;
    /**
     * Starts at -1, and clone() puts -1 back on the copy.
     */
    public int score = -1;

    public ExamEntity() {
    }

    @Override
    public ExamEntity clone() {
        ExamEntity examEntity;
        // If super.clone() throws, a new entity copies only wordIndex and examType, and its score
        // keeps the default -1. Either path returns a score of -1.
        try {
            examEntity = (ExamEntity) super.clone();
            examEntity.score = -1;
        } catch (Exception e) {
            examEntity = new ExamEntity();
            examEntity.wordIndex = wordIndex;
            examEntity.examType = examType;
        }
        return examEntity;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.wordIndex);
        // The type is stored as its ordinal, with -1 standing for null. Reordering the ExamType
        // constants changes which type a stored number maps to.
        dest.writeInt(this.examType == null ? -1 : this.examType.ordinal());
        dest.writeInt(this.score);
    }

    protected ExamEntity(Parcel in) {
        this.wordIndex = in.readInt();
        int tmpExamType = in.readInt();
        // -1 is turned back into null. Any other value indexes values() directly, so it must be a
        // valid ordinal.
        this.examType = tmpExamType == -1 ? null : ExamType.values()[tmpExamType];
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<ExamEntity> CREATOR = new Parcelable.Creator<ExamEntity>() {
        @Override
        public ExamEntity createFromParcel(Parcel source) {return new ExamEntity(source);}

        @Override
        public ExamEntity[] newArray(int size) {return new ExamEntity[size];}
    };
}
