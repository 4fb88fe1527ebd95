/*
 * Holds the two opponents and the question list of a PK round. Gson fills it through the pk_user,
 * user and list JSON keys. It implements Parcelable so it can travel in an Intent or Bundle, with
 * CREATOR rebuilding it through the protected Parcel constructor.
 */
package com.evbedor.baby.yuwen.pk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.mathpk.entity.PkUserBean;

import java.util.ArrayList;

public class YuwenPkDetail implements Parcelable {


    @SerializedName("pk_user")
    public PkUserBean pkUser;
    @SerializedName("user")
    public PkUserBean user;
    @SerializedName("list")
    public ArrayList<YuwenPkQuestionEntity> list;


    /**
     * Fields must be read in the same order that writeToParcel writes them: pkUser, then user,
     * then list. Any change to one method needs the same change to the other.
     */
    protected YuwenPkDetail(Parcel in) {
        pkUser = in.readParcelable(
                PkUserBean.class.getClassLoader());
        user = in.readParcelable(
                PkUserBean.class.getClassLoader());
        list = in.createTypedArrayList(
                YuwenPkQuestionEntity.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pkUser, flags);
        dest.writeParcelable(user, flags);
        // A null list is written as a -1 length. createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(list);
    }


    public static final Creator<YuwenPkDetail> CREATOR = new Creator<YuwenPkDetail>() {
        @Override
        public YuwenPkDetail createFromParcel(Parcel in) {
            return new YuwenPkDetail(in);
        }

        @Override
        public YuwenPkDetail[] newArray(int size) {
            return new YuwenPkDetail[size];
        }
    };
}
