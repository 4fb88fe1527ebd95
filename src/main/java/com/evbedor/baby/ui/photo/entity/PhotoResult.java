/*
 * Parcelable record of one saved photo result, written to and rebuilt from a Parcel. writeToParcel
 * and the Parcel constructor must touch the same fields in the same order with matching types.
 * Adding a field means editing both, or every field read after it picks up the wrong bytes.
 */
package com.evbedor.baby.ui.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoResult  implements Parcelable {

    public String imageName;
    public String id;
    public String uid;
    public int right_num;
    public int total_num;
    public String res_pic;
    public long dateline;
    public int w;
    public int h;

    public ArrayList<AnchorEntity> result;

    /**
     * 是否选中，界面使用，不写入 Parcel
     */
    public boolean isSelect;

    public PhotoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageName);
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeInt(this.right_num);
        dest.writeInt(this.total_num);
        dest.writeString(this.res_pic);
        dest.writeLong(this.dateline);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        // A null result list is written as a -1 count, and createTypedArrayList turns that back
        // into null.
        dest.writeTypedList(this.result);
    }

    /**
     * Reads in write order; since isSelect is never restored, a rebuilt result always starts
     * unselected.
     */
    protected PhotoResult(Parcel in) {
        this.imageName = in.readString();
        this.id = in.readString();
        this.uid = in.readString();
        this.right_num = in.readInt();
        this.total_num = in.readInt();
        this.res_pic = in.readString();
        this.dateline = in.readLong();
        this.w = in.readInt();
        this.h = in.readInt();
        this.result = in.createTypedArrayList(AnchorEntity.CREATOR);
    }

    public static final Parcelable.Creator<PhotoResult> CREATOR = new Parcelable.Creator<PhotoResult>() {
        @Override
        public PhotoResult createFromParcel(Parcel source) {
            return new PhotoResult(source);
        }

        @Override
        public PhotoResult[] newArray(int size) {
            return new PhotoResult[size];
        }
    };
}
