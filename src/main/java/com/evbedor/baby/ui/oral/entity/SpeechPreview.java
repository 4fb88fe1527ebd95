/*
 * Carries the same data as SpeechAllOral (sentence id, score, start, end and English text), but
 * with higher color thresholds. It also exposes that data to NumberBubbleTextView through
 * IWordPosition. Values come in through fromWordEntity, the five-argument constructor or the
 * Parcel constructor.
 */
package com.evbedor.baby.ui.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.utils.Spannable;

public class SpeechPreview implements Spannable, Parcelable, NumberBubbleTextView.IWordPosition {

    private long sentenceId;
    private int score;
    public int start;
    public int end;
    public String en;

    /**
     * Returns null for null input; sentenceId is not copied and stays 0.
     */
    public static SpeechPreview fromWordEntity(WordEntity wordEntity) {
        if (wordEntity == null) {
            return null;
        }
        SpeechPreview speech = new SpeechPreview();
        speech.score = wordEntity.getScore();
        speech.start = wordEntity.getStart();
        speech.end = wordEntity.getEnd();
        speech.en = wordEntity.getEn();
        return speech;
    }

    public SpeechPreview(long sentenceId, int score, int start, int end, String en) {
        this.sentenceId = sentenceId;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
    }

    public SpeechPreview() {
    }

    @Override
    public int getPoint() {
        return score;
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
        // Bands: above 79 gives the first value, below 60 the second, and 60 to 79 the last. For
        // example, 80 gets the first, 79 and 60 get the last, and 59 gets the second.
        if (score > 79) {
            return 0xff198c24;
        }
        if (score < 60) {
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
        // The field order here and in the Parcel constructor must stay identical.
        dest.writeLong(this.sentenceId);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    protected SpeechPreview(Parcel in) {
        this.sentenceId = in.readLong();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public static final Parcelable.Creator<SpeechPreview> CREATOR = new Parcelable.Creator<SpeechPreview>() {
        @Override
        public SpeechPreview createFromParcel(Parcel source) {
            return new SpeechPreview(source);
        }

        @Override
        public SpeechPreview[] newArray(int size) {
            return new SpeechPreview[size];
        }
    };

    @Override
    public int end() {
        return end;
    }

    @Override
    public String word() {
        return en;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public int score() {
        return score;
    }
}
