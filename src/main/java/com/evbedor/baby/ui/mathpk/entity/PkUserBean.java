/*
 * Describes one player, with uid, rank, star count, username, rank title and icon. It is filled by
 * Gson from snake_case JSON keys and can travel between components as a Parcelable. The parcel
 * constructor mirrors writeToParcel field for field, and MathDetail and PkCommitResult both embed
 * this type.
 */
package com.evbedor.baby.ui.mathpk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.UserNameJsonAdapter;

public class PkUserBean implements Parcelable {

	@SerializedName("uid")
	public String uid;

	@SerializedName("rank")
	public int rank;

	@SerializedName("star")
	public int star;

	/**
	 * Gson parses username through UserNameJsonAdapter instead of its default string handling.
	 */
	@JsonAdapter(UserNameJsonAdapter.class)
	@SerializedName("username")
	public String username;

	@SerializedName("rank_title")
	public String rankTitle;

	@SerializedName("icon")
	public String icon;

	/**
	 * No-argument constructor for manual construction, since the parcel constructor is protected.
	 */
	public PkUserBean() {
	}

	/**
	 * The order must match writeToParcel: uid, rank, star, username, rankTitle, icon. Swapping any
	 * two fields on one side only corrupts every value read after them.
	 */
	protected PkUserBean(Parcel in) {
		uid = in.readString();
		rank = in.readInt();
		star = in.readInt();
		username = in.readString();
		rankTitle = in.readString();
		icon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uid);
		dest.writeInt(rank);
		dest.writeInt(star);
		dest.writeString(username);
		dest.writeString(rankTitle);
		dest.writeString(icon);
	}

	public static final Creator<PkUserBean> CREATOR = new Creator<PkUserBean>() {
		@Override
		public PkUserBean createFromParcel(Parcel in) {
			return new PkUserBean(in);
		}

		@Override
		public PkUserBean[] newArray(int size) {
			return new PkUserBean[size];
		}
	};
}
