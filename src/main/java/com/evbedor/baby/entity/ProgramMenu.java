/*
 * Describes one menu entry that Gson parses from JSON and that moves between components as a
 * Parcelable. The parcel writer and the protected constructor walk the fields in one shared
 * sequence, which differs in places from the declaration order. getViewType and getLatestType,
 * required by HomeBase and LatestEntity, return fixed codes that do not depend on any field value.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.main.entity.HomeBase;

/**
 * 版块菜单数据类
 */
public class ProgramMenu implements LatestEntity, Parcelable, HomeBase {

    @SerializedName("guanzhu")
    public String guanzhu;
    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("type")
    public int type;
    @SerializedName("catname")
    public String catname;
    @SerializedName("intro")
    public String intro;
    @SerializedName("close")
    public String close;
    @SerializedName("rank")
    public String rank;
    /**
     * num is a String here, while ProgramDetailCategory declares its num as int.
     */
    @SerializedName("num")
    public String num;
    @SerializedName("ting")
    public String ting;
    @SerializedName("catid")
    public String catid;
    @SerializedName("topid")
    public String topid;
    @SerializedName("topname")
    public String topname;
    @SerializedName("is_book")
    public int is_book;
    @SerializedName("is_finish")
    public int is_finish;
    @SerializedName("timestamp")
    public int timestamp;
    @SerializedName("people_count")
    public int people_count;
    /**
     * The Java name differs from the JSON key, so Gson relies on this annotation to map
     * "article_title".
     */
    @SerializedName("article_title")
    public String articleTitle;
    @SerializedName("kind_name")
    public String kind_name;
    @SerializedName("dir_type")
    public int dir_type;
    @SerializedName("exam_type")
    public int exam_type;
    @SerializedName("videothumb")
    public String videothumb;
    @SerializedName("playcost")
    public int playcost;
    @SerializedName("price")
    public float price;
    @SerializedName("downloadcost")
    public int downloadcost;
    public int vip_type;
    public long dateline;
    public String card_num;
    public long active_time;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor read for read. videothumb is written after
     * vip_type, not in declaration order, so a new field needs the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guanzhu);
        dest.writeString(this.updatetime);
        dest.writeString(this.lmpic);
        dest.writeInt(this.type);
        dest.writeString(this.catname);
        dest.writeString(this.intro);
        dest.writeString(this.close);
        dest.writeString(this.rank);
        dest.writeString(this.num);
        dest.writeString(this.ting);
        dest.writeString(this.catid);
        dest.writeString(this.topid);
        dest.writeString(this.topname);
        dest.writeInt(this.is_book);
        dest.writeInt(this.is_finish);
        dest.writeInt(this.timestamp);
        dest.writeInt(this.people_count);
        dest.writeString(this.articleTitle);
        dest.writeString(this.kind_name);
        dest.writeInt(this.dir_type);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.vip_type);
        dest.writeString(videothumb);
        dest.writeInt(this.playcost);
        dest.writeFloat(this.price);
        dest.writeInt(this.downloadcost);
        dest.writeLong(this.dateline);
        dest.writeString(this.card_num);
        dest.writeLong(this.active_time);
        dest.writeString(this.title);
    }

    /**
     * Gson can use this constructor, leaving any field missing from the JSON at 0 or null.
     */
    public ProgramMenu() {
    }

    /**
     * Called through CREATOR. It mirrors the writer, so a change in either order or type on one
     * side shifts every later value.
     */
    protected ProgramMenu(Parcel in) {
        this.guanzhu = in.readString();
        this.updatetime = in.readString();
        this.lmpic = in.readString();
        this.type = in.readInt();
        this.catname = in.readString();
        this.intro = in.readString();
        this.close = in.readString();
        this.rank = in.readString();
        this.num = in.readString();
        this.ting = in.readString();
        this.catid = in.readString();
        this.topid = in.readString();
        this.topname = in.readString();
        this.is_book = in.readInt();
        this.is_finish = in.readInt();
        this.timestamp = in.readInt();
        this.people_count = in.readInt();
        this.articleTitle = in.readString();
        this.kind_name = in.readString();
        this.dir_type = in.readInt();
        this.exam_type = in.readInt();
        this.vip_type = in.readInt();
        // Read at the writer's position, right after vip_type, not where the field is declared.
        this.videothumb = in.readString();
        this.playcost = in.readInt();
        this.price = in.readFloat();
        this.downloadcost = in.readInt();
        this.dateline = in.readLong();
        this.card_num = in.readString();
        this.active_time = in.readLong();
        this.title = in.readString();
    }

    /**
     * Android calls createFromParcel to unparcel an instance and newArray to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<ProgramMenu> CREATOR = new Parcelable.Creator<ProgramMenu>() {
        @Override
        public ProgramMenu createFromParcel(Parcel source) {
            return new ProgramMenu(source);
        }

        @Override
        public ProgramMenu[] newArray(int size) {
            return new ProgramMenu[size];
        }
    };

    /**
     * Always returns 3, whatever the entry's data.
     */
    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * Always returns 1, whatever the entry's data.
     */
    @Override
    public int getLatestType() {
        return 1;
    }
}
