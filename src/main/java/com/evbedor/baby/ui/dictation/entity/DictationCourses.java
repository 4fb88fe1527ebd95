/*
 * Wraps a count and a list of DictationUnit entries that Gson parses from user_cnt and unit_list,
 * and passes them through a Parcel. The int is written first and the typed list second, and the
 * parcel constructor reads them back in that same order.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictationCourses implements Parcelable {

    @SerializedName("user_cnt")
    public int user_cnt;

    @SerializedName("unit_list")
    public List<DictationUnit> unit_list;

    public DictationCourses() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_cnt);
        dest.writeTypedList(this.unit_list);
    }

    protected DictationCourses(Parcel in) {
        this.user_cnt = in.readInt();
        // Each unit is rebuilt through DictationUnit.CREATOR, which in turn reads that unit's
        // child list.
        this.unit_list = in.createTypedArrayList(DictationUnit.CREATOR);
    }

    public static final Parcelable.Creator<DictationCourses> CREATOR = new Parcelable.Creator<DictationCourses>() {
        @Override
        public DictationCourses createFromParcel(Parcel source) {
            return new DictationCourses(source);
        }

        @Override
        public DictationCourses[] newArray(int size) {
            return new DictationCourses[size];
        }
    };
}
