/*
 * Holds a phonetic-symbol listing that Gson fills through the SerializedName keys: an intro text
 * and a list of units, each with a Chinese title, a category id and its child entries. Child
 * entries also carry view-placement fields and a selection flag, and they can be passed between
 * components as Parcelables.
 */
package com.evbedor.baby.ui.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoundmarkEntity {
    /**
     * title
     */
    public static final int VIEW_TITLE = 10;


    @SerializedName("intro")
    public String intro;


    @SerializedName("unit_list")
    public List<UnitListBean> unitList;


    public static class UnitListBean {

        @SerializedName("title_cn")
        public String titleCn;
        @SerializedName("catid")
        public int catid;


        @SerializedName("child")
        public List<ChildBean> child;


    }

    public static class ChildBean implements Parcelable {
        @SerializedName("yid")
        public int yid;
        @SerializedName("catid")
        public int catid;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("point")
        public int point;
        /**
         * These four fields have no SerializedName, so Gson maps them by their field names; they
         * are parcelled after the JSON-backed fields.
         */
        public int viewPosition;
        public int viewIndex;
        public int viewLine;
        public int viewType;
        /**
         * isSelect is not written to the parcel, so a copy rebuilt from a Parcel always starts
         * with false.
         */
        public boolean isSelect;

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.yid);
            dest.writeInt(this.catid);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeInt(this.point);
            dest.writeInt(this.viewPosition);
            dest.writeInt(this.viewIndex);
            dest.writeInt(this.viewLine);
            dest.writeInt(this.viewType);
        }

        public ChildBean() {
        }

        /**
         * Reads in the same order writeToParcel writes; a title written as null comes back as
         * null.
         */
        protected ChildBean(Parcel in) {
            this.yid = in.readInt();
            this.catid = in.readInt();
            this.title = in.readString();
            this.type = in.readInt();
            this.point = in.readInt();
            this.viewPosition = in.readInt();
            this.viewIndex = in.readInt();
            this.viewLine = in.readInt();
            this.viewType = in.readInt();
        }

        public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel source) {
                return new ChildBean(source);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };

    }
}
