/*
 * Parcelable Gson model of one exchange card history record: card number, type and descriptions,
 * rank, expiry flag, user id and name, activation time and count. writeToParcel and the Parcel
 * constructor move all ten fields in the same order.
 */
package com.evbedor.baby.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.evbedor.baby.entity.UserNameJsonAdapter;

public class VipExchangeHistoryEntity implements Parcelable {

    /**
     * card_num : XXXXXX-XXXXXXXXXX
     * card_type : 1
     * card_des : 卡友特惠版
     * des : 卡友特惠版信息
     * rank : 1
     * is_expire : 1
     * uid : 0
     * username :
     * active_time : 0
     * num : 1
     */

    public String card_num;
    public int card_type;
    public String card_des;
    public String des;
    public int rank;
    public int is_expire;
    public int uid;

    /**
     * Gson hands this field to UserNameJsonAdapter for both reading and writing, instead of using
     * its default string handling.
     */
    @JsonAdapter(UserNameJsonAdapter.class)
    public String username;

    public int active_time;
    public int num;


    public VipExchangeHistoryEntity() {
    }

    /**
     * Order is string, int, string, string, int, int, int, string, int, int; the Parcel
     * constructor must match it slot for slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.card_num);
        dest.writeInt(this.card_type);
        dest.writeString(this.card_des);
        dest.writeString(this.des);
        dest.writeInt(this.rank);
        dest.writeInt(this.is_expire);
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.active_time);
        dest.writeInt(this.num);
    }

    protected VipExchangeHistoryEntity(Parcel in) {
        this.card_num = in.readString();
        this.card_type = in.readInt();
        this.card_des = in.readString();
        this.des = in.readString();
        this.rank = in.readInt();
        this.is_expire = in.readInt();
        this.uid = in.readInt();
        this.username = in.readString();
        this.active_time = in.readInt();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<VipExchangeHistoryEntity> CREATOR = new Parcelable.Creator<VipExchangeHistoryEntity>() {
        @Override
        public VipExchangeHistoryEntity createFromParcel(Parcel source) {
            return new VipExchangeHistoryEntity(source);
        }

        @Override
        public VipExchangeHistoryEntity[] newArray(int size) {
            return new VipExchangeHistoryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
