/*
 * Parcelable Gson model of one subject group: a type number, a name and a list of StudyFunEntity
 * children, which travel through a Parcel using StudyFunEntity.CREATOR.
 */
package com.evbedor.baby.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功课实体类
 */
public class FunSubject implements Parcelable {

    @SerializedName("subject_type")
    public int subjectType;
    @SerializedName("subject_name")
    public String subjectName;
    @SerializedName("child")
    public ArrayList<StudyFunEntity> child;

    public FunSubject() {

    }

    /**
     * Reads in the order writeToParcel writes (int, string, typed list); changing one side without
     * the other misreads every later value.
     */
    protected FunSubject(Parcel in) {
        subjectType = in.readInt();
        subjectName = in.readString();
        // A null child list written by writeTypedList comes back as null here, not as an empty
        // list.
        child = in.createTypedArrayList(StudyFunEntity.CREATOR);
    }

    public static final Creator<FunSubject> CREATOR = new Creator<FunSubject>() {
        @Override
        public FunSubject createFromParcel(Parcel in) {
            return new FunSubject(in);
        }

        @Override
        public FunSubject[] newArray(int size) {
            return new FunSubject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subjectType);
        dest.writeString(subjectName);
        dest.writeTypedList(child);
    }
}
