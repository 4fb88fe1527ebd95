/*
 * Holds one scored letter or word of a sentence, together with its character span and text, and
 * reports its colour and span through the Spannable interface so it can be highlighted by score.
 * SpellWordDao stores it in the database, and as a Parcelable it can be passed between Android
 * components. The Parcelable write and read steps must keep the same field order.
 */
package com.evbedor.baby.ui.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class SpellWord implements Spannable,Parcelable{
    public String hid;//唯一id
    private long sentenceId;//关联每个句子
    private String value;//单词 或者字母
    private int score;//分数
    private int start;//开始位置 默认0
    private int end;//结束位置 默认0 位置开始到结束一样说明不能说

    private String en;//英文

    private boolean isJoin;// 判断是否为最后一个字母


    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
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
        // A score of 80 or more gives opaque green, below 60 gives opaque red, and 60 to 79 gives
        // opaque white. For example, 85 yields 0xFF008F01 and 59 yields 0xFFFF0000.
        return score>=80?0xFF008F01:score<60?0xFFFF0000:0xFFFFFFFF;
    }

    @Override
    public int getTypeface() {
        // Always returns 0, so the typeface reported through Spannable never varies with the
        // score.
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

    public SpellWord() {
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
     * The int overload widens the id into the long field, so both setters store the same value.
     */
    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    /**
     * The argument order matches the column order in which SpellWordDao reads a cursor row before
     * calling this constructor.
     */
    public SpellWord(String hid, long sentenceId, String value, int score, int start, int end,
            String en, boolean isJoin) {
        this.hid = hid;
        this.sentenceId = sentenceId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.isJoin = isJoin;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order, and the Parcel constructor reads them back in
        // the same order. isJoin goes out as a single byte, 1 for true.
        dest.writeString(this.hid);
        dest.writeLong(this.sentenceId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same isJoin field as isJoin(); SpellWordDao uses this pair when binding and
     * loading.
     */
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

    protected SpellWord(Parcel in) {
        this.hid = in.readString();
        this.sentenceId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        // Any nonzero byte restores isJoin as true.
        this.isJoin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SpellWord> CREATOR = new Parcelable.Creator<SpellWord>() {
        @Override
        public SpellWord createFromParcel(Parcel source) {
            return new SpellWord(source);
        }

        @Override
        public SpellWord[] newArray(int size) {
            return new SpellWord[size];
        }
    };
}
