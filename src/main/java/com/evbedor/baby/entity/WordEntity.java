/*
 * A word with a translation, a 0-100 score, a join flag and a tag, built on BaseWord, which
 * supplies the en, start and end fields used here. As a Spannable it turns the score into a colour
 * band for styled text. Through IWordPosition it gives NumberBubbleTextView the word, its offsets
 * and its score. Parceling writes the BaseWord fields itself, so the write and read sequences must
 * match field for field.
 */
package com.evbedor.baby.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.StaticColor;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.utils.Spannable;

import java.util.List;

/***
 * 分数在0-100
 */
public class WordEntity extends BaseWord implements Spannable,Parcelable, NumberBubbleTextView.IWordPosition {
    @Expose
    private String value;//单词翻译
    @Expose
    private int score;
    /**
     * 定时用
     */
    private boolean is_join;

    /**
     * 单词背诵
     */
    private int tag;

    /**
     * Per-phoneme scores carried along with the word and parceled through WordPhonemes.CREATOR.
     * Only each phoneme's text and score survive that round trip.
     */
    public List<WordPhonemes> wordPhonemes;

    public SpanBean span;

    public WordEntity() {

    }

    public WordEntity(String en, int contentScore, boolean is_join) {
        this.en = en;
        this.score = contentScore;
        this.is_join = is_join;
    }

    public WordEntity(String en, String value, int contentScore, boolean is_join) {
        this.en = en;
        this.value = value;
        this.score = contentScore;
        this.is_join = is_join;
    }

    /**
     * is_join() and isJoin() both return the same flag.
     */
    public boolean is_join() {
        return is_join;
    }

    public boolean isJoin(){
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "WordEntity{" +
                "start=" + start +
                ", end=" + end +
                ", en='" + en + '\'' +
                ", value='" + value + '\'' +
                ", score=" + score +
                ", is_join=" + is_join +
                '}';
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int getColor() {
        // A score of 80 or more gives a fixed green that does not come from the skin, below 60
        // gives the skin's red, and 60 to 79 returns -1. For example, 85 is green, 59 is red and
        // 70 gives -1.
        if (score >= 80) {
            return Color.parseColor("#228D2C");
        } else if (score < 60) {
            return StaticColor.getInstance().getColor(R.color.skin_text_red);
        } else {
            return -1;
        }
    }

    @Override
    public int getPoint() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The word's own fields go first, then span, then BaseWord's start, end and en. The Parcel
        // constructor reads in exactly this order.
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeByte(this.is_join ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tag);
        dest.writeTypedList(this.wordPhonemes);
        // writeParcelable records the class name before the SpanBean data; a null span is written
        // as a marker that reads back as null.
        dest.writeParcelable(this.span, flags);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    protected WordEntity(Parcel in) {
        this.value = in.readString();
        this.score = in.readInt();
        this.is_join = in.readByte() != 0;
        this.tag = in.readInt();
        this.wordPhonemes = in.createTypedArrayList(WordPhonemes.CREATOR);
        // SpanBean's class loader lets readParcelable resolve the class name stored in the parcel.
        this.span = in.readParcelable(SpanBean.class.getClassLoader());
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel source) {
            return new WordEntity(source);
        }

        @Override
        public WordEntity[] newArray(int size) {
            return new WordEntity[size];
        }
    };

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * These IWordPosition methods return BaseWord's text and offsets, plus the same score that
     * getPoint returns.
     */
    @Override
    public String word() {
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
}
