/*
 * Holds a PK result that Gson fills from the JSON keys pk_user, user and list, and that moves
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the fields
 * in the same order, pkUser, then user, then list, and the two orders must stay matched or the
 * fields are read back wrongly.
 */
package com.evbedor.baby.pk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.mathpk.entity.PkUserBean;

import java.util.ArrayList;

/**
 * PK的结果
 */
public class EnPkDetail implements Parcelable {


    @SerializedName("pk_user")
    public PkUserBean pkUser;

    @SerializedName("user")
    public PkUserBean user;

    @SerializedName("list")
    public ArrayList<EnPkQuestionEntity> list;

    protected EnPkDetail(Parcel in) {
        pkUser = in.readParcelable(PkUserBean.class.getClassLoader());
        user = in.readParcelable(PkUserBean.class.getClassLoader());
        // A null list written by writeTypedList is read back as null, not as an empty list.
        list = in.createTypedArrayList(EnPkQuestionEntity.CREATOR);
    }

    public static final Creator<EnPkDetail> CREATOR = new Creator<EnPkDetail>() {
        @Override
        public EnPkDetail createFromParcel(Parcel in) {
            return new EnPkDetail(in);
        }

        @Override
        public EnPkDetail[] newArray(int size) {
            return new EnPkDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed on so the nested Parcelables follow the caller's write flags.
        dest.writeParcelable(pkUser, flags);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(list);
    }
}
