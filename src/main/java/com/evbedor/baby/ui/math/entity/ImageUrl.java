package com.evbedor.baby.ui.math.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a question or explanation: its address and its size (server units until the entity
 * scales it to screen pixels).
 */
public class ImageUrl implements Parcelable {
    public String url;
    public int width;
    public int height;

    public ImageUrl() {
    }

    protected ImageUrl(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageUrl> CREATOR = new Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel in) {
            return new ImageUrl(in);
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };
}
