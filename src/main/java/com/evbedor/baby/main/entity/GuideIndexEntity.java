/*
 * Gson model of a guide index payload: a list of units with progress, plus sign-in data with a
 * list of box entries. Only UnitListBean is Parcelable, so units can pass through a Parcel on
 * their own, while SignInfoBean and BoxInfo stay JSON-only.
 */
package com.evbedor.baby.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideIndexEntity {


    /**
     * unit_list : [{"title":"Unit 1"},{"title":"Unit 2"},{"title":"Unit 3"},{"title":"Unit 4"},{"title":"Unit 5"},{"title":"Unit 6"}]
     * sign_info : {"day_sign":true,"total_day":30,"box_info":[{"res":1,"day":3,"vip_num":30,"get_num":1,"box_id":1},{"res":2,"day":7,"vip_num":120,"get_num":2,"box_id":2},{"res":3,"day":11,"vip_num":240,"get_num":3,"box_id":3},{"res":4,"day":15,"vip_num":480,"get_num":4,"box_id":4},{"res":5,"day":25,"vip_num":1600,"get_num":5,"box_id":5},{"res":6,"day":30,"vip_num":3000,"get_num":6,"box_id":6}],"day_time":0,"plan_time":1516935287}
     */
    public int currentDay;
    @SerializedName("sign_info")
    public SignInfoBean signInfo;
    @SerializedName("unit_list")
    public List<UnitListBean> unitList;

    /**
     * One unit entry; writeToParcel and the Parcel constructor handle bookId, unitTopId, title and
     * percent, in that order.
     */
    public static class UnitListBean implements Parcelable {

        /**
         * title : Unit 1
         */
        @SerializedName("title")
        public String title;

        @SerializedName("book_id")
        public int bookId;
        @SerializedName("unit_top_id")
        public int unitTopId;
        @SerializedName("guide_title")
        public String guide_title;
        @SerializedName("guide_top_title")
        public String guide_top_title;

        /**
         * Whole-number percentage expected from 0 to 100; nothing here clamps it, so the value is
         * whatever the JSON sent.
         */
        @SerializedName("percent")
        public int percent;//0-100

        /**
         * Write order is int, int, string, int; the Parcel constructor must read in exactly this
         * order, or fields shift, for example title would be read from an int slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bookId);
            dest.writeInt(this.unitTopId);
            dest.writeString(this.title);
            dest.writeInt(this.percent);
        }

        public UnitListBean() {
        }

        /**
         * Mirror of writeToParcel: reading the same four values in the same order restores bookId,
         * unitTopId, title and percent.
         */
        protected UnitListBean(Parcel in) {
            this.bookId = in.readInt();
            this.unitTopId = in.readInt();
            this.title = in.readString();
            this.percent = in.readInt();
        }

        public static final Parcelable.Creator<UnitListBean> CREATOR = new Parcelable.Creator<UnitListBean>() {
            @Override
            public UnitListBean createFromParcel(Parcel source) {
                return new UnitListBean(source);
            }

            @Override
            public UnitListBean[] newArray(int size) {
                return new UnitListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Sign-in summary; it is plain Gson data and not Parcelable.
     */
    public static class SignInfoBean {
        /**
         * day_sign : true
         * total_day : 30
         * box_info : [{"res":1,"day":3,"vip_num":30,"get_num":1,"box_id":1},{"res":2,"day":7,"vip_num":120,"get_num":2,"box_id":2},{"res":3,"day":11,"vip_num":240,"get_num":3,"box_id":3},{"res":4,"day":15,"vip_num":480,"get_num":4,"box_id":4},{"res":5,"day":25,"vip_num":1600,"get_num":5,"box_id":5},{"res":6,"day":30,"vip_num":3000,"get_num":6,"box_id":6}]
         * day_time : 0
         * plan_time : 1516935287
         */

        @SerializedName("day_sign")
        public int day_sign;//本周签到的次数
        @SerializedName("total_day")
        public int totalDay;
        @SerializedName("day_time")
        public int dayTime;
        @SerializedName("plan_time")
        public int planTime;
        /**
         * Entries keep their JSON order and nothing here sorts them; in the sample, day rises from
         * 3 to 30 as box_id rises from 1 to 6.
         */
        @SerializedName("box_info")
        public List<BoxInfo> boxInfos;


    }

    public static class BoxInfo {
        /**
         * res : 1
         * day : 3
         * vip_num : 30
         * get_num : 1
         * box_id : 1
         */

        @SerializedName("res")
        public int res;
        @SerializedName("day")
        public int day;
        @SerializedName("vip_num")
        public int vip_num;
        @SerializedName("get_num")
        public int get_num;
        @SerializedName("box_id")
        public int box_id;
    }
}
