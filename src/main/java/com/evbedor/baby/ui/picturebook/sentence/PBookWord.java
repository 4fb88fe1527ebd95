/*
 * Holds one scored word of a recognised sentence: its character range start to end inside the
 * sentence text, a score, and contentID tying it to the sentence row it was saved under. Views
 * read its colour and range through the Spannable and IWordPosition interfaces. It is passed
 * between Android components as a Parcelable.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.utils.Spannable;

public class PBookWord implements Spannable, Parcelable, NumberBubbleTextView.IWordPosition {


    public long contentID;
    public String value;
    public int score;
    public int start;
    public int end;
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
    public int getColor() {

        // A score of 85 gives the first colour and 59 the second; scores from 60 to 79 fall
        // through to the last.
        if (score >= 80)
            return 0xff008f01;
        else if (score < 60)
            return 0xffff0000;

        return 0xffffffff;
    }

    @Override
    public int getTypeface() {
        return 0;
    }


    @Override
    public String word() {
        // The displayed word is en, not value.
        return en;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public int end() {
        return end;
    }

    @Override
    public int score() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, which reads the fields back in
        // the same sequence.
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
     * This int overload is the one PBookSentenceManager.saveSentence calls after casting the row
     * id; the DAO's readEntity calls the long overload below.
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


    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    public String getEn() {
        return en;
    }

    public PBookWord(long contentID, String value, int score, int start, int end,
            String en) {
        this.contentID = contentID;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
    }

    public PBookWord() {
    }

    protected PBookWord(Parcel in) {
        this.contentID = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public void setContentID(long contentID) {
        this.contentID = contentID;
    }

    public static final Creator<PBookWord> CREATOR = new Creator<PBookWord>() {
        @Override
        public PBookWord createFromParcel(Parcel source) {
            return new PBookWord(source);
        }

        @Override
        public PBookWord[] newArray(int size) {
            return new PBookWord[size];
        }
    };
}
