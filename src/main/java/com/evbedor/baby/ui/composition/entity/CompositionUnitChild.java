/*
 * Holds one composition entry inside a unit and exposes a fixed listener type through
 * ReadTrainBase. It is Parcelable, and writeToParcel and the Parcel constructor must keep the same
 * five-field order.
 */
package com.evbedor.baby.ui.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;

public class CompositionUnitChild implements ReadTrainBase,Parcelable {
    public int writeid;
    public int unitid;
    public String write_title;
    public int point;
    public String id;
    /**
     * Returns the constant 1002, while CompositionUnitTitle returns 1001, so the two types answer
     * this interface method differently.
     */
    @Override
    public int getListenerType() {
        return 1002;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is writeid, unitid, write_title, point, id; the reads below follow it exactly, and
        // the String id goes last.
        dest.writeInt(this.writeid);
        dest.writeInt(this.unitid);
        dest.writeString(this.write_title);
        dest.writeInt(this.point);
        dest.writeString(this.id);
    }

    public CompositionUnitChild() {
    }

    protected CompositionUnitChild(Parcel in) {
        this.writeid = in.readInt();
        this.unitid = in.readInt();
        this.write_title = in.readString();
        this.point = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<CompositionUnitChild> CREATOR = new Parcelable.Creator<CompositionUnitChild>() {
        @Override
        public CompositionUnitChild createFromParcel(Parcel source) {
            return new CompositionUnitChild(source);
        }

        @Override
        public CompositionUnitChild[] newArray(int size) {
            return new CompositionUnitChild[size];
        }
    };
}
