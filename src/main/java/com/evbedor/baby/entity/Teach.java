/*
 * Holds a string cn and a list of De items filled from JSON, and carries both across Android
 * parcels. The JSON keys come from the private constants, and the parcel order is cn first, then
 * the list.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Teach implements Parcelable {

    /**
     * A static final String is a compile-time constant, so the annotation can use FIELD_CN even
     * though the constant is declared after it.
     */
    @SerializedName(FIELD_CN)
    public String cn;
    private static final String FIELD_CN = "cn";

    @SerializedName(FIELD_DES)
    public ArrayList<De> des;
    private static final String FIELD_DES = "des";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cn);
        // writeTypedList writes the size and then each element through its own writeToParcel. A
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.des);
    }

    public Teach() {
    }

    protected Teach(Parcel in) {
        this.cn = in.readString();
        // Reading must use De.CREATOR and follow the same cn-then-des order as writeToParcel, or
        // the string and list data would be misread.
        this.des = in.createTypedArrayList(De.CREATOR);
    }

    public static final Parcelable.Creator<Teach> CREATOR = new Parcelable.Creator<Teach>() {
        @Override
        public Teach createFromParcel(Parcel source) {
            return new Teach(source);
        }

        @Override
        public Teach[] newArray(int size) {
            return new Teach[size];
        }
    };
}
