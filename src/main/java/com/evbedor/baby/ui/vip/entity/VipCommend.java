/*
 * Gson-mapped VIP recommendation block with header texts, a button, a string list and a list of
 * ListBean program items. It is Parcelable so it can be passed in a Parcel; writeToParcel and the
 * Parcel constructor must write and read the fields in exactly the same order, or every later
 * field is read wrong.
 */
package com.evbedor.baby.ui.vip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipCommend implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("des")
    public String des;
    @SerializedName("but_title")
    public String but_title;
    @SerializedName("but_url")
    public String but_url;
    @SerializedName("subject_vip_area")
    public List<String> subject_vip_area;
    @SerializedName("list")
    public List<ListBean> list;

    /**
     * Serializable so Parcel.writeList can store each item.
     */
    public static class ListBean implements Serializable {
        @SerializedName("catid")
        public String catid;
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("icon")
        public String icon;
        @SerializedName("type")
        public int type;
        @SerializedName("is_book")
        public int isBook;
        @SerializedName("dir_type")
        public int dirType;


        public int subject_type;//    3科课，4数学
        @SerializedName("exam_type")
        public int examType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.des);
        dest.writeString(this.but_title);
        dest.writeString(this.but_url);
        // Paired with createStringArrayList in the Parcel constructor.
        dest.writeStringList(this.subject_vip_area);
        // Paired with readList, which needs ListBean's class loader to restore the Serializable
        // items.
        dest.writeList(this.list);
    }

    public VipCommend() {
    }

    protected VipCommend(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.des = in.readString();
        this.but_title = in.readString();
        this.but_url = in.readString();
        this.subject_vip_area = in.createStringArrayList();
        // readList adds to an existing list, so a fresh one is created first.
        this.list = new ArrayList<>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds objects through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VipCommend> CREATOR = new Parcelable.Creator<VipCommend>() {
        @Override
        public VipCommend createFromParcel(Parcel source) {
            return new VipCommend(source);
        }

        @Override
        public VipCommend[] newArray(int size) {
            return new VipCommend[size];
        }
    };
}
