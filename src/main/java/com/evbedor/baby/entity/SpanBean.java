/*
 * Holds a start and end position filled from JSON and carries them across Android parcels. This
 * lets WordEntity and the evaluation word entries pass their spans between components.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpanBean implements Parcelable {

    @SerializedName("end")
    public int end;
    @SerializedName("start")
    public int start;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // End is written before start. The Parcel constructor reads in the same order, so changing
        // one side alone would swap the two values.
        dest.writeInt(this.end);
        dest.writeInt(this.start);
    }

    public SpanBean() {
    }

    protected SpanBean(Parcel in) {
        this.end = in.readInt();
        this.start = in.readInt();
    }

    /**
     * Parcel readers such as WordEntity's readParcelable use this to rebuild instances. newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SpanBean> CREATOR = new Parcelable.Creator<SpanBean>() {
        @Override
        public SpanBean createFromParcel(Parcel source) {
            return new SpanBean(source);
        }

        @Override
        public SpanBean[] newArray(int size) {
            return new SpanBean[size];
        }
    };
}
