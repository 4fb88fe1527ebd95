/*
 * Describes an album of videos read from JSON, which can also be passed as a Parcelable. Only
 * albumId, albumName, thumb and isBook go through a Parcel. After unparcelling, intro and
 * video_list are null and video_num is 0.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoCategory implements Parcelable {
    @SerializedName("intro")
    public String intro;
    @SerializedName("video_list")
    public ArrayList<UnitDetail> video_list;
    @SerializedName("video_num")
    public int video_num;

    @SerializedName("album_id")
    public int albumId;
    @SerializedName("album_name")
    public String albumName;
    @SerializedName("thumb")
    public String thumb;

    @SerializedName("is_book")
    public int isBook;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These four writes must keep this order and these types to match the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.albumId);
        dest.writeString(this.albumName);
        dest.writeString(this.thumb);
        dest.writeInt(this.isBook);
    }

    public VideoCategory() {
    }

    /**
     * Reads back in the write order; the fields not written keep their defaults.
     */
    protected VideoCategory(Parcel in) {
        this.albumId = in.readInt();
        this.albumName = in.readString();
        this.thumb = in.readString();
        this.isBook = in.readInt();
    }

    /**
     * Android rebuilds VideoCategory objects and arrays from a Parcel through this field.
     */
    public static final Parcelable.Creator<VideoCategory> CREATOR = new Parcelable.Creator<VideoCategory>() {
        @Override
        public VideoCategory createFromParcel(Parcel source) {
            return new VideoCategory(source);
        }

        @Override
        public VideoCategory[] newArray(int size) {
            return new VideoCategory[size];
        }
    };
}
