/*
 * A user profile that Gson reads from JSON: id, name, email, icon, key and iv strings, the bound
 * QQ, WeChat and Sina values, a mobile number and a password flag. It travels between Android
 * components as a Parcelable. Every field is carried, and the order used by writeToParcel and by
 * the Parcel constructor must stay identical.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("uid")
    public String uid;

    /**
     * username is the primary key and user_name is also accepted; either one is decoded through
     * UserNameJsonAdapter.
     */
    @JsonAdapter(UserNameJsonAdapter.class)
    @SerializedName(value = "username", alternate = {"user_name"})
    public String username;

    @SerializedName("email")
    public String email;

    @SerializedName("icon")
    public String icon;

    @SerializedName("key")
    public String key;

    @SerializedName("iv")
    public String iv;

    /***
     * 绑定qq
     */
    @SerializedName("qq")
    public String qq;


    /***
     * 绑定微信
     */
    @SerializedName("weixin")
    public String weixin;


    /***
     * 绑定新浪
     */
    @SerializedName("sina")
    public String sina;

    @SerializedName("mobile")
    public String mobile;

    /****
     * 是否设置过密码
     */
    @SerializedName("ispassword")
    public int ispassword;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, ending with the int flag. Inserting or
        // reordering a write without the matching read would shift every later value into the
        // wrong field.
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.email);
        dest.writeString(this.icon);
        dest.writeString(this.key);
        dest.writeString(this.iv);
        dest.writeString(this.qq);
        dest.writeString(this.weixin);
        dest.writeString(this.sina);
        dest.writeString(this.mobile);
        dest.writeInt(this.ispassword);
    }

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        this.uid = in.readString();
        this.username = in.readString();
        this.email = in.readString();
        this.icon = in.readString();
        this.key = in.readString();
        this.iv = in.readString();
        this.qq = in.readString();
        this.weixin = in.readString();
        this.sina = in.readString();
        this.mobile = in.readString();
        this.ispassword = in.readInt();
    }

    /**
     * Lets a Bundle or Intent extra rebuild a UserInfo from its parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
