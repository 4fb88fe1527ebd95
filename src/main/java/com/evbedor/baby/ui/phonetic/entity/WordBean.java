/*
 * Carries a Chinese text and a list of De entries filled by Gson, and passes them between
 * components as a Parcelable, rebuilding the list through De.CREATOR.
 */
package com.evbedor.baby.ui.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.De;

import java.util.List;

public class WordBean implements Parcelable {

    @SerializedName("cn")
    public String cn;
    @SerializedName("des")
    public List<De> des;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cn);
        // writeTypedList pairs with createTypedArrayList in WordBean(Parcel); the list follows cn
        // in both places, and that order must stay the same.
        dest.writeTypedList(this.des);
    }

    public WordBean() {
    }

    protected WordBean(Parcel in) {
        this.cn = in.readString();
        this.des = in.createTypedArrayList(De.CREATOR);
    }

    public static final Parcelable.Creator<WordBean> CREATOR = new Parcelable.Creator<WordBean>() {
        @Override
        public WordBean createFromParcel(Parcel source) {
            return new WordBean(source);
        }

        @Override
        public WordBean[] newArray(int size) {
            return new WordBean[size];
        }
    };
}
