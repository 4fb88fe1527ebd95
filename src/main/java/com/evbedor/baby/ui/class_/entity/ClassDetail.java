/*
 * Wraps a status code and a class record read from the JSON keys status and class_msg, and can be
 * written to and rebuilt from a Parcel.
 */
package com.evbedor.baby.ui.class_.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClassDetail implements Parcelable {
    /**
     * status : 1
     * class_msg : {"class_num":"6000004","student_id":"124","teacher_name":"测试班级00","teacher_id":"59","class_name":"测试班级00","delete_flag":"1","date":"","grade":4,"uid":"4","dateline":1419156836,"user_name":"老师","real_name":"老师","organization":"","teacher_uid":"59"}
     */

    @SerializedName("status")
    public int               status;
    @SerializedName("class_msg")
    public ClassInfo classMsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // A null classMsg is written as a null marker, so it reads back as null.
        dest.writeParcelable(this.classMsg, flags);
    }

    public ClassDetail() {
    }

    protected ClassDetail(Parcel in) {
        this.status = in.readInt();
        // ClassInfo's class loader lets the reader find ClassInfo's CREATOR.
        this.classMsg = in.readParcelable(ClassInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClassDetail> CREATOR = new Parcelable.Creator<ClassDetail>() {
        @Override
        public ClassDetail createFromParcel(Parcel source) {
            return new ClassDetail(source);
        }

        @Override
        public ClassDetail[] newArray(int size) {
            return new ClassDetail[size];
        }
    };
}
