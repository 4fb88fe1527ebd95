/*
 * A line of reading text together with its alignment flag. It is passed as a Parcelable, writing
 * and reading cn first and then gravity.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionRead implements Parcelable {
    public String cn;
    public int gravity;//0:居中;1：居左边

    public QuestionRead() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cn);
        dest.writeInt(this.gravity);
    }

    /**
     * Reads cn before gravity, mirroring writeToParcel; changing one order without the other
     * breaks unparcelling.
     */
    protected QuestionRead(Parcel in) {
        this.cn = in.readString();
        this.gravity = in.readInt();
    }

    public static final Creator<QuestionRead> CREATOR = new Creator<QuestionRead>() {
        @Override
        public QuestionRead createFromParcel(Parcel source) {
            return new QuestionRead(source);
        }

        @Override
        public QuestionRead[] newArray(int size) {
            return new QuestionRead[size];
        }
    };
}
