/*
 * Holds one scored word as a span over a range of text, colouring it by score and carrying an
 * extra text field and a join flag. It can be sent through an Android Parcel, and
 * BookWordConverter also stores lists of it as JSON. Its start, end, typeface and colour come from
 * the Spannable interface, so another component can style the range start to end.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class BookWord implements Spannable, Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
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
    private String value;
    private int score;
    private int start;
    private int end;
    private String en;
    private boolean isJoin;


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
    public int getTypeface() {
        // Always 0, so the typeface does not depend on the score.
        return 0;
    }

    @Override
    public int getColor() {

        // Picks a fully opaque ARGB colour in three bands: 80 and up, below 60, and 60 to 79. For
        // example, 85 takes the first branch, 40 the second and 75 falls through to the last.
        if (score >= 80) {
            return 0xFF008F01;
        } else if (score < 60) {
            return 0xFFFF0000;
        } else return 0xffffffff;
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

    public BookWord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is value, score, start, end, en, isJoin, and it must match the Parcel
        // constructor read for read, or fields shift into the wrong slots.
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        // Parcel has no boolean write here, so the flag goes as a byte; 1 is true and 0 is false.
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads and writes the same isJoin field as isJoin() and setJoin().
     */
    public boolean getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    protected BookWord(Parcel in) {
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.isJoin = in.readByte() != 0;
    }

    // tikuId is accepted but not stored
    public BookWord(long tikuId, String value, int score, int start, int end, String en, boolean isJoin) {
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.isJoin = isJoin;
    }

}
