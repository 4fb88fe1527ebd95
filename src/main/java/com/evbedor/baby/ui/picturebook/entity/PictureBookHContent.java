/*
 * Holds one category entry on the picture-book home page, mapped from the JSON keys icon, catid,
 * grade_msg, title and count. getType reports CONTENT, so a list of IPictureBookHome items can
 * tell it apart from PictureBookHTitle headers. The object also carries download totals and
 * travels through an Android Parcel, written and read in one shared field order.
 */
package com.evbedor.baby.ui.picturebook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PictureBookHContent implements IPictureBookHome, Parcelable  {
    @SerializedName("icon")
    public String icon;
    @SerializedName("catid")
    public String catid;
    @SerializedName("grade_msg")
    public String grade_msg;
    @SerializedName("title")
    public String title;
    @SerializedName("count")
    public int count;
    /**
     * No-argument constructor for building an instance and filling its fields afterwards.
     */
    public PictureBookHContent() {

    }

    public PictureBookHContent(String catid, String title, String icon, String grade_msg, int count) {
        this.catid = catid;
        this.title = title;
        this.icon = icon;
        this.grade_msg = grade_msg;
        this.count = count;
    }

    @Override
    public int getType() {
        return CONTENT;
    }


    public String totalSize;
    public int downloadCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (catid, title, icon, grade_msg, count, totalSize, downloadCount) differs
        // from the declaration order and must stay identical to the read order in the Parcel
        // constructor.
        dest.writeString(this.catid);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.grade_msg);
        dest.writeInt(this.count);
        dest.writeString(this.totalSize);
        dest.writeInt(this.downloadCount);
    }

    protected PictureBookHContent(Parcel in) {
        this.catid = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.grade_msg = in.readString();
        this.count = in.readInt();
        this.totalSize = in.readString();
        this.downloadCount = in.readInt();
    }

    public static final Creator<PictureBookHContent> CREATOR = new Creator<PictureBookHContent>() {
        @Override
        public PictureBookHContent createFromParcel(Parcel source) {
            return new PictureBookHContent(source);
        }

        @Override
        public PictureBookHContent[] newArray(int size) {
            return new PictureBookHContent[size];
        }
    };
}
