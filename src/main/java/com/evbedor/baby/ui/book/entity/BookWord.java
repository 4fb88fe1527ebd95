/*
 * Parcelable token of a sentence, carrying its character range, text, score and join flag; as a
 * Spannable it supplies the range and a score-based color. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding a field means changing both in step.
 */
package com.evbedor.baby.ui.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class BookWord implements Parcelable , Spannable {


    /**
     * Carried only through the constructor, accessors and parcel; nothing here uses it otherwise.
     */
    private String hid;

    private long sentenceId;
    private String value;
    private int score;
    private int start;
    private int end;
    private String en;
    private boolean isJoin;

    /**
     * isJoin/setJoin and getIsJoin/setIsJoin read and write the same field.
     */
    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    /**
     * 选择范围的第一个字符位置下标
     */
    @Override
    public int getStart() {
        return start;
    }


    /**
     * 选择范围的结束位置下标
     */
    @Override
    public int getEnd() {
        return end;
    }


    /**
     * color { @ColorInt }
     */
    @Override
    public int getColor() {

        // Bands: 80 and up is green, below 60 is red, and 60 to 79 is white, so a score of 75
        // returns 0xffffffff.
        if(score>=80) {
            //颜色应该是跟随分数变化的
            return 0xff008f01;
        }else if(score<60){
            return 0xffff0000;
        }else{
            return 0xffffffff;
        }
    }


    public BookWord() {
    }

    @Override
    public int getTypeface() {
        // Returns 0 whatever the score, so the score only affects color.
        return 0;
    }

    public long getSentenceId() {
        return sentenceId;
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


    /**
     * Widens the int to long; both overloads store the same field.
     */
    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeLong(this.sentenceId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        // The boolean travels as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    public boolean getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    protected BookWord(Parcel in) {
        this.hid = in.readString();
        this.sentenceId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.isJoin = in.readByte() != 0;
    }

    public BookWord(String hid, long sentenceId, String value, int score, int start, int end, String en, boolean isJoin) {
        this.hid = hid;
        this.sentenceId = sentenceId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.isJoin = isJoin;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls for
     * reading Parcelable arrays.
     */
    public static final Creator<BookWord> CREATOR = new Creator<BookWord>() {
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
