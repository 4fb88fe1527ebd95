/*
 * Holds one recognised word from a page: its page id, text, score, span start and end, and an en
 * string. Through the Spannable interface it supplies a span range and a colour chosen from the
 * score. It can be passed between Android components as a Parcelable, and writeToParcel and the
 * Parcel constructor must keep one shared field order.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.evbedor.baby.utils.Spannable;

/**
 * 识别的词信息
 */
public class RecordWord implements Spannable, Parcelable {

    public long pageId;
    public String value;
    /**
     * Marked with Gson's Expose, so a Gson set to require Expose writes only score and en from
     * this class.
     */
    @Expose
    public int score;
    public int start;
    public int end;
    @Expose
    public String en;

    public RecordWord(long pageId, String value, int score, int start, int end, String en) {
        this.pageId = pageId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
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
    public int getTypeface() {
        return 0;
    }

    @Override
    public int getColor() {
        // A score of 80 or above returns the constant marked green, below 60 returns red, and 60
        // to 79 returns white. For example, 80 gives green, 79 gives white and 59 gives red.
        if (score >= 80) {
            return 0xFF008F01;//绿色
        } else if (score < 60) {
            return Color.RED;//红色
        } else
            return Color.WHITE;//白色
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must equal the read order in RecordWord(Parcel): a long, a string, three
        // ints, then a string.
        dest.writeLong(this.pageId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getScore() {
        return score;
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

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    protected RecordWord(Parcel in) {
        this.pageId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public RecordWord() {
    }

    public static final Parcelable.Creator<RecordWord> CREATOR = new Parcelable.Creator<RecordWord>() {
        @Override
        public RecordWord createFromParcel(Parcel source) {
            return new RecordWord(source);
        }

        @Override
        public RecordWord[] newArray(int size) {
            return new RecordWord[size];
        }
    };
}
