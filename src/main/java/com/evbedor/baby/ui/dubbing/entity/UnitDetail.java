/*
 * Describes one video item that Gson parses from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order and with the same types, because a Parcel is read back by position. CREATOR is
 * the entry point Android uses to call that constructor when it unparcels.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnitDetail implements IUnit, Parcelable {
    @SerializedName("album_id")
    public int album_id;
    @SerializedName("album_name")
    public String album_name;

    @SerializedName("id")
    public String id;
    /**
     * Gson reads either complete_num or play_num into this field and writes it back as
     * complete_num.
     */
    @SerializedName(alternate = "play_num", value = "complete_num")
    public int complete_num;
    @SerializedName("book_id")
    public int book_id;
    @SerializedName("catid")
    public int catid;
    @SerializedName("mp4url")
    public String mp4url;
    @SerializedName("mp4jmurl")
    public String mp4jmurl;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("length")
    public String length;

    @SerializedName("point")
    public int point;

    @SerializedName("vid")
    public int vid;
    @SerializedName("title")
    public String title;
    @SerializedName("catname")
    public String catname;
    @SerializedName("pass")
    public int pass;

    @SerializedName("unit_id")
    public int unit_id;
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("dateline")
    public long dateline;
    @SerializedName("star")
    public int star;

    /**
     * Show type 0 marks a video item, against 1 for UnitInfo headers.
     */
    @Override
    public int getShowType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty fields. A field added here must also be read at the same position in the
     * Parcel constructor, or every read after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.vid);
        dest.writeInt(this.book_id);
        dest.writeString(this.title);
        dest.writeInt(this.catid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeString(this.catname);
        dest.writeString(this.thumb);
        dest.writeString(this.mp4jmurl);
        dest.writeString(this.mp4url);
        dest.writeInt(this.pass);
        dest.writeInt(this.unit_id);

        dest.writeInt(this.album_id);
        dest.writeString(this.album_name);

        dest.writeString(this.length);
        dest.writeInt(this.star);
        dest.writeInt(this.complete_num);
        dest.writeInt(this.point);
        dest.writeLong(this.dateline);
    }

    /**
     * Gson uses this no-arg constructor when it builds instances from JSON.
     */
    public UnitDetail() {
    }

    /**
     * Reads back in exactly the write order. For example, dateline comes last and uses readLong to
     * match writeLong.
     */
    protected UnitDetail(Parcel in) {
        this.id = in.readString();
        this.vid = in.readInt();
        this.book_id = in.readInt();
        this.title = in.readString();
        this.catid = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.catname = in.readString();
        this.thumb = in.readString();
        this.mp4jmurl = in.readString();
        this.mp4url = in.readString();
        this.pass = in.readInt();
        this.unit_id = in.readInt();
        this.album_id = in.readInt();
        this.album_name = in.readString();
        this.length = in.readString();
        this.star = in.readInt();
        this.complete_num = in.readInt();
        this.point = in.readInt();
        this.dateline = in.readLong();
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this static field.
     */
    public static final Parcelable.Creator<UnitDetail> CREATOR = new Parcelable.Creator<UnitDetail>() {
        @Override
        public UnitDetail createFromParcel(Parcel source) {
            return new UnitDetail(source);
        }

        @Override
        public UnitDetail[] newArray(int size) {
            return new UnitDetail[size];
        }
    };
}
