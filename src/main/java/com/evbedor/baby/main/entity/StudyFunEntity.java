/*
 * Parcelable Gson model of one study item; FunSubject carries lists of these through a Parcel
 * using this class's CREATOR.
 */
package com.evbedor.baby.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyFunEntity implements Parcelable {
    public StudyFunEntity() {
    }

    /**
     * Left out of the Parcel; because field initializers run before any constructor body, an
     * unparcelled copy has subname set to an empty string, not the sender's value.
     */
    public String subname = "";

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    @SerializedName("subject_type")
    public int subjectType;

    @SerializedName("img")
    public String img;


    @SerializedName("select")
    public int select;

    /**
     * Reads int, string, int, string, int in the order writeToParcel writes them; the two sides
     * must change together.
     */
    protected StudyFunEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        subjectType = in.readInt();
        img = in.readString();
        select = in.readInt();
    }

    public static final Creator<StudyFunEntity> CREATOR = new Creator<StudyFunEntity>() {
        @Override
        public StudyFunEntity createFromParcel(Parcel in) {
            return new StudyFunEntity(in);
        }

        @Override
        public StudyFunEntity[] newArray(int size) {
            return new StudyFunEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(subjectType);
        dest.writeString(img);
        dest.writeInt(select);
    }
}
