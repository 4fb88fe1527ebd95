/*
 * Identifies a lesson by term, unitid and lessonid, together with its title, thumbnail and point
 * value. The SerializedName annotations give each field its JSON name for Gson.
 * TrainingDbManager.getAllTrainLists filters saved training rows by exactly those three ids.
 * Because it is Parcelable, it can travel between Android components.
 */
package com.evbedor.baby.ui.listening.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TermChild implements Parcelable

{
    @SerializedName("term")
    public int term;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("lessonid")
    public int lessonid;
    @SerializedName("title")
    public String title;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("point")
    public int point;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six values in the same order, so the two must stay in
        // step.
        dest.writeInt(this.term);
        dest.writeInt(this.unitid);
        dest.writeInt(this.lessonid);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeInt(this.point);
    }

    public TermChild() {
    }

    protected TermChild(Parcel in) {
        this.term = in.readInt();
        this.unitid = in.readInt();
        this.lessonid = in.readInt();
        this.title = in.readString();
        this.thumb = in.readString();
        this.point = in.readInt();
    }

    public static final Parcelable.Creator<TermChild> CREATOR = new Parcelable.Creator<TermChild>() {
        @Override
        public TermChild createFromParcel(Parcel source) {
            return new TermChild(source);
        }

        @Override
        public TermChild[] newArray(int size) {
            return new TermChild[size];
        }
    };
}
