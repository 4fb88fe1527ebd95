/*
 * Carries the fields Gson reads from course_name, shortname, two_section, practice_num, high_rank
 * and share_image, and lets them cross component boundaries as a Parcelable.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DictationShareData implements Parcelable {

    @SerializedName("course_name")
    public String course_name;
    @SerializedName("shortname")
    public String shortname;
    @SerializedName("two_section")
    public String two_section;
    @SerializedName("practice_num")
    public int practice_num;
    @SerializedName("high_rank")
    public int high_rank;
    @SerializedName("share_image")
    public String share_image;

    /**
     * Writes three strings, two ints, then one string. The parcel constructor must read in exactly
     * this order, because a Parcel keeps no field names and any mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.course_name);
        dest.writeString(this.shortname);
        dest.writeString(this.two_section);
        dest.writeInt(this.practice_num);
        dest.writeInt(this.high_rank);
        dest.writeString(this.share_image);
    }

    public DictationShareData() {
    }

    /**
     * Called by CREATOR. Any field added to the class must be added here and in writeToParcel at
     * the same position.
     */
    protected DictationShareData(Parcel in) {
        this.course_name = in.readString();
        this.shortname = in.readString();
        this.two_section = in.readString();
        this.practice_num = in.readInt();
        this.high_rank = in.readInt();
        this.share_image = in.readString();
    }

    public static final Parcelable.Creator<DictationShareData> CREATOR = new Parcelable.Creator<DictationShareData>() {
        @Override
        public DictationShareData createFromParcel(Parcel source) {
            return new DictationShareData(source);
        }

        @Override
        public DictationShareData[] newArray(int size) {
            return new DictationShareData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
