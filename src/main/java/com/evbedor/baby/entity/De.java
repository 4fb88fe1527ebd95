/*
 * Describes one highlighted character range and reports it through the Spannable interface, with
 * getColor turning the stored color text into a color int. As a Parcelable it writes its four
 * fields and reads them back in the same order.
 */
package com.evbedor.baby.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evbedor.baby.utils.Spannable;

/**
 * 文章里的一处重点内容：start到end的字符按color高亮(color为空时用红色)，typeface为字体样式
 */
public class De implements Spannable, Parcelable {
    public int start;
    public int end;
    public String color;
    public int typeface;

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
        return typeface;
    }

    /**
     * A null or empty color falls back to ERROR_COLOR. Any other text goes to Color.parseColor,
     * which accepts a form such as "#FF0000" and throws IllegalArgumentException on text it cannot
     * parse.
     */
    @Override
    public int getColor() {
        return TextUtils.isEmpty(color) ? ERROR_COLOR : Color.parseColor(color);
    }

    public De() {
    }

    protected De(Parcel in) {
        start = in.readInt();
        end = in.readInt();
        color = in.readString();
        typeface = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(color);
        dest.writeInt(typeface);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<De> CREATOR = new Creator<De>() {
        @Override
        public De createFromParcel(Parcel source) {
            return new De(source);
        }

        @Override
        public De[] newArray(int size) {
            return new De[size];
        }
    };
}
