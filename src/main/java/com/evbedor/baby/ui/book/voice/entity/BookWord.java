/*
 * Holds one scored word of a sentence: its text, its score, the character span it covers and a
 * second text field, en, with contentID linking it to its sentence. As a Spannable it maps the
 * score to a color for the span from start to end. As a Parcelable it can be passed between
 * Android components. BookWordDao reads and writes the same six fields.
 */
package com.evbedor.baby.ui.book.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class BookWord implements Spannable, Parcelable {
    public long contentID;//句子ID
    public String value;//内容
    public int score;//分数
    public int start;//开始位置
    public int end;//结束位置
    public String en;

    public void setValue(String value) {
        this.value = value;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getColor() {
        // A score of 80 or above gets one color, below 60 another, and 60 to 79 a third; for
        // example 75 reaches the last branch. The values are opaque ARGB ints.
        if (score >= 80) {
            return 0xFF008F01;
        } else if (score < 60) {
            return 0xFFFF0000;
        } else {
            return 0xFFFFFFFF;
        }
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order; changing one without
        // the other misreads every later field.
        dest.writeLong(this.contentID);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    public long getContentID() {
        return contentID;
    }

    /**
     * BookSentenceManager.saveSentence calls this overload with a row id cast to int, and the
     * value widens back into the long field.
     */
    public void setContentID(int contentID) {
        this.contentID = contentID;
    }

    public String getValue() {
        return value;
    }

    public int getScore() {
        return score;
    }

    public String getEn() {
        return en;
    }

    public void setContentID(long contentID) {
        this.contentID = contentID;
    }

    public BookWord() {
    }

    /**
     * Mirrors writeToParcel field by field.
     */
    protected BookWord(Parcel in) {
        this.contentID = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public BookWord(long contentID, String value, int score, int start, int end,
            String en) {
        this.contentID = contentID;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
    }

    public static final Parcelable.Creator<BookWord> CREATOR = new Parcelable.Creator<BookWord>() {
        @Override
        public BookWord createFromParcel(Parcel source) {
            return new BookWord(source);
        }

        @Override
        public BookWord[] newArray(int size) {
            return new BookWord[size];
        }
    };
}
