/*
 * Holds one picture answer: a remote image, a local file path and a mark. It can travel through a
 * Parcel, and ReplyArrayConverter stores arrays of it as JSON.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ImageReply implements Parcelable {
    @Expose
    public String img;
    public String savePath;
    @Expose
    public int point = -1;//-1 无  0：错误，1正确


    public ImageReply() {

    }

    public static final Creator<ImageReply> CREATOR = new Creator<ImageReply>() {
        public ImageReply createFromParcel(Parcel source) {
            return new ImageReply(source);
        }

        public ImageReply[] newArray(int size) {
            return new ImageReply[size];
        }
    };

    /**
     * Fields must be read in exactly the order writeToParcel writes them: img, savePath, point.
     */
    protected ImageReply(Parcel in) {
        img = in.readString();
        savePath = in.readString();
        point = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.savePath);
        dest.writeInt(this.point);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
