/*
 * A scored span of one sentence, located by sentence id and start/end offsets, that can be drawn
 * with a colour through the Spannable methods and sent between Android components in a Parcel. The
 * colour depends only on the score band, and the isJoin flag is carried along in both the Parcel
 * and database forms.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class ExamSpellWord implements Spannable, Parcelable {

    private long sentenceId;
    private String value;
    private int score;
    private int start;
    private int end;
    private String en;
    //判断连不连的字符
    private boolean isJoin;

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    @Override
    public int getStart() {
        return this.start;
    }

    @Override
    public int getEnd() {
        return this.end;
    }

    @Override
    public int getColor() {
        // Three bands: a score of 80 or more returns the first constant, 59 or less the second,
        // and 60 to 79 falls through to the last; for example, 79 fails both tests and gets the
        // final constant.
        if (score >= 80)
            return 0xff008f01;
        else if (score < 60) {
            return 0xffff0000;
        } else {
            return 0xffffffff;
        }
    }

    @Override
    public int getTypeface() {
        // Every word returns the same typeface value of 0, so only the colour varies between
        // spans.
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

    public ExamSpellWord() {
    }

    /**
     * The int overload widens to long and stores into the same field as the long overload.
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
        // The write order must match the read order in the Parcel constructor exactly. Moving one
        // field without the other shifts every later value into the wrong field. isJoin travels as
        // a single byte, 1 or 0.
        dest.writeLong(this.sentenceId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    /**
     * Same field as isJoin()/setJoin; the DAO reads and writes through this pair.
     */
    public boolean getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    protected ExamSpellWord(Parcel in) {
        this.sentenceId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        // Any non-zero byte reads back as true.
        this.isJoin = in.readByte() != 0;
    }

    public static final Creator<ExamSpellWord> CREATOR = new Creator<ExamSpellWord>() {
        @Override
        public ExamSpellWord createFromParcel(Parcel source) {
            return new ExamSpellWord(source);
        }

        @Override
        public ExamSpellWord[] newArray(int size) {
            return new ExamSpellWord[size];
        }
    };

    /**
     * All-field constructor used by the DAO's readEntity; its argument order follows the table's
     * column order.
     */
    public ExamSpellWord(long sentenceId, String value,int score, int start, int end, String en, boolean isJoin) {
        this.sentenceId = sentenceId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.isJoin = isJoin;
    }
}
