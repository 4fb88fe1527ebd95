/*
 * Holds one course unit as parsed from JSON by Gson through the SerializedName keys. It implements
 * Parcelable so it can be passed between Android components, and writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.evbedor.baby.ui.listening.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 基础课程章节
 */
public class UnitTermEntity implements Parcelable {
    @SerializedName("term")
    public int term;//大级册数
    @SerializedName("unitid")
    public int unitid;//单元课程编号
    @SerializedName("title_en")
    public String titleEn;//课程英文名
    @SerializedName("title_cn")
    public String titleCn;//课程中文名
    @SerializedName("pic")
    public String pic;//封面海报
    @SerializedName("is_vip")
    public int is_vip;//是否是VIP
    @SerializedName("bre_pic")
    public String brePic;//课程解锁后图片
    @SerializedName("back_pic")
    public String backPic;//课程解锁后背景图
    @SerializedName("unit_people")
    public int unitPeople;//已学人数
    @SerializedName("point")
    public int point;//课程总分
    /**
     * The nested lessons are parcelled with TermChild.CREATOR, so TermChild must stay Parcelable.
     */
    @SerializedName("child")
    public ArrayList<TermChild> child;//学习课程


    public UnitTermEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is term, unitid, the two titles, pic, is_vip, the two pictures,
        // unitPeople, point and then child. The Parcel constructor reads in exactly this order, so
        // reordering only one side shifts every later field.
        dest.writeInt(this.term);
        dest.writeInt(this.unitid);
        dest.writeString(this.titleEn);
        dest.writeString(this.titleCn);
        dest.writeString(this.pic);
        dest.writeInt(this.is_vip);
        dest.writeString(this.brePic);
        dest.writeString(this.backPic);
        dest.writeInt(this.unitPeople);
        dest.writeInt(this.point);
        // writeTypedList records a null list as a -1 length, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.child);
    }

    protected UnitTermEntity(Parcel in) {
        this.term = in.readInt();
        this.unitid = in.readInt();
        this.titleEn = in.readString();
        this.titleCn = in.readString();
        this.pic = in.readString();
        this.is_vip = in.readInt();
        this.brePic = in.readString();
        this.backPic = in.readString();
        this.unitPeople = in.readInt();
        this.point = in.readInt();
        this.child = in.createTypedArrayList(TermChild.CREATOR);
    }

    public static final Creator<UnitTermEntity> CREATOR = new Creator<UnitTermEntity>() {
        @Override
        public UnitTermEntity createFromParcel(Parcel source) {
            return new UnitTermEntity(source);
        }

        @Override
        public UnitTermEntity[] newArray(int size) {
            return new UnitTermEntity[size];
        }
    };
}
