/*
 * One phoneme and its pronunciation score, read from JSON. As a Spannable it is coloured over its
 * start-to-end range, and it can be passed as a Parcelable.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.StaticColor;
import com.evbedor.baby.utils.Spannable;

public class WordPhonemes implements Parcelable, Spannable {

    /**
     * These positions have no SerializedName and are not parceled, so an unparceled copy has both
     * at 0.
     */
    public int start, end;

    @SerializedName("pronunciation")
    public int pronunciation;

    @SerializedName("phoneme")
    public String phoneme;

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
        // The thresholds match WordEntity.getColor, but green here comes from the skin. For
        // example, 92 gives skin green, 45 gives skin red, and 60 returns -1.
        if (pronunciation >= 80) {
            return StaticColor.getInstance().getColor(R.color.skin_text_green);
        } else if (pronunciation < 60) {
            return StaticColor.getInstance().getColor(R.color.skin_text_red);
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only phoneme, then pronunciation, are written; the Parcel constructor reads them back in
        // that order.
        dest.writeString(this.phoneme);
        dest.writeInt(this.pronunciation);
    }

    public WordPhonemes() {
    }

    protected WordPhonemes(Parcel in) {
        this.phoneme = in.readString();
        this.pronunciation = in.readInt();
    }

    public static final Parcelable.Creator<WordPhonemes> CREATOR = new Parcelable.Creator<WordPhonemes>() {
        @Override
        public WordPhonemes createFromParcel(Parcel source) {
            return new WordPhonemes(source);
        }

        @Override
        public WordPhonemes[] newArray(int size) {
            return new WordPhonemes[size];
        }
    };
}
