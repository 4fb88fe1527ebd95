/*
 * A choice question made of a title, pinyin and a letter answer in res. It can be carried in a
 * Parcel, and getResPosition turns the letter into an option index.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionDetail implements Parcelable {
    public QuestionDetail() {
    }

    /**
     * Subtracts 'A' from the first letter, so "C" gives 2. A null or empty res throws inside the
     * try, is logged, and yields 0. A lowercase letter gives a value 32 higher.
     */
    public int getResPosition() {
        try {
            return res.charAt(0) - 'A';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String res;
    public String pinyin;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, pinyin, res; the Parcel constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.pinyin);
        dest.writeString(this.res);
    }

    protected QuestionDetail(Parcel in) {
        this.title = in.readString();
        this.pinyin = in.readString();
        this.res = in.readString();
    }

    public static final Creator<QuestionDetail> CREATOR = new Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel source) {
            return new QuestionDetail(source);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };
}
