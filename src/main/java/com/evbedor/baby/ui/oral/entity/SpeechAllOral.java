/*
 * Holds one scored piece of English text: its start and end positions, its score and the owning
 * sentence id. Through the Spannable contract it gives a display color chosen by score. Instances
 * come from a WordEntity, from a database row via the five-argument constructor, or from a Parcel.
 */
package com.evbedor.baby.ui.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.utils.Spannable;

public class SpeechAllOral implements Spannable, Parcelable {

    private long sentenceId;
    private int score;
    public int start;
    public int end;
    public String en;

    /**
     * Returns null for null input. sentenceId is not copied and stays 0 until setSentenceId is
     * called.
     */
    public static SpeechAllOral fromWordEntity(WordEntity wordEntity) {
        if (wordEntity == null) {
            return null;
        }
        SpeechAllOral speech = new SpeechAllOral();
        speech.score = wordEntity.getScore();
        speech.start = wordEntity.getStart();
        speech.end = wordEntity.getEnd();
        speech.en = wordEntity.getEn();
        return speech;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int getColor() {
        // There are three bands: above 70 gives the first value, below 30 the second, and 30 to 70
        // the last. For example, 71 gets the first, 70 and 30 get the last, and 29 gets the
        // second.
        if (score > 70) {
            return 0xff198c24;
        }
        if (score < 30) {
            return 0xffff4d4d;
        }
        return 0xffffffff;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field, or
        // values land in the wrong fields.
        dest.writeLong(this.sentenceId);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    protected SpeechAllOral(Parcel in) {
        this.sentenceId = in.readLong();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public static final Parcelable.Creator<SpeechAllOral> CREATOR = new Parcelable.Creator<SpeechAllOral>() {
        @Override
        public SpeechAllOral createFromParcel(Parcel source) {
            return new SpeechAllOral(source);
        }

        @Override
        public SpeechAllOral[] newArray(int size) {
            return new SpeechAllOral[size];
        }
    };

    public SpeechAllOral(long sentenceId, int score, int start, int end, String en) {
        this.sentenceId = sentenceId;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
    }

    /**
     * Used by fromWordEntity; every field starts at 0 or null.
     */
    public SpeechAllOral() {
    }
}
