/*
 * Holds one titled group of ProgramDetailItem children. Gson fills it from the JSON keys named in
 * the SerializedName tags, and it moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: fid, title, title_short,
 * then the child list. getModuleType reports the title code from T5ModuleBaseEntity.
 */
package com.evbedor.baby.ui.boutique.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.ProgramDetailItem;

import java.util.List;

public class DoubleListParent implements Parcelable,T5ModuleBaseEntity{
    @SerializedName("fid")
    public int fid;

    @SerializedName("title")
    public String title;
    @SerializedName("title_short")
    public String title_short;
    @SerializedName("child_arr")
    public List<ProgramDetailItem> child_arr;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fid);
        dest.writeString(this.title);
        dest.writeString(this.title_short);
        dest.writeTypedList(this.child_arr);
    }

    protected DoubleListParent(Parcel in) {
        this.fid = in.readInt();
        this.title = in.readString();
        this.title_short = in.readString();
        // The children were written with writeTypedList, so they must be read with
        // createTypedArrayList and ProgramDetailItem.CREATOR; changing one side alone breaks
        // unparceling.
        this.child_arr = in.createTypedArrayList(ProgramDetailItem.CREATOR);
    }

    public static final Parcelable.Creator<DoubleListParent> CREATOR = new Parcelable.Creator<DoubleListParent>() {
        @Override
        public DoubleListParent createFromParcel(Parcel source) {
            return new DoubleListParent(source);
        }

        @Override
        public DoubleListParent[] newArray(int size) {
            return new DoubleListParent[size];
        }
    };

    @Override
    public int getModuleType() {
        return T5_TITLE;
    }
}
