/*
 * Links a stretch of Chinese text, given by cn with its start and end index in the sentence, to
 * its pinyin and the matching text. It travels as a Parcelable and compares by start, so a sorted
 * list follows the order of the text.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.utils.Spannable;

public class PyDesc implements Spannable, Parcelable, Comparable<PyDesc> {
    public String cn;//中文
    public int start;// 汉字在文字中的开始索引
    public int end;// 汉字在文字中的结束索引
    public String pinyin;//拼音
    public String text;//拼音对应文字

    public PyDesc() {
    }

    @Override
    public int getStart() {
        return 0;
    }

    @Override
    public int getEnd() {
        return 0;
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is start, end, pinyin, cn, text, which differs from the field order.
        // The Parcel constructor reads in this same order, so the two must change together.
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.pinyin);
        dest.writeString(this.cn);
        dest.writeString(this.text);
    }

    protected PyDesc(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
        this.pinyin = in.readString();
        this.cn = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<PyDesc> CREATOR = new Parcelable.Creator<PyDesc>() {
        @Override
        public PyDesc createFromParcel(Parcel source) {
            return new PyDesc(source);
        }

        @Override
        public PyDesc[] newArray(int size) {
            return new PyDesc[size];
        }
    };

    @Override
    public int compareTo(PyDesc o) {
        // Subtracting the starts gives ascending order: starts 2 and 7 give -5, so the span at 2
        // sorts first.
        return this.start - o.start;
    }
}
