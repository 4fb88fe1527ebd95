/*
 * Holds one match's data as parsed by Gson from the keys pk_user, user and list: two PkUserBean
 * players and a list of MathExamEntity questions. It is also a Parcelable, so it can be passed
 * between Android components. The parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.evbedor.baby.ui.mathpk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;

import java.util.ArrayList;

public class MathDetail implements Parcelable {

	@SerializedName("pk_user")
	public PkUserBean pkUser;

	@SerializedName("user")
	public PkUserBean user;

	@SerializedName("list")
	public ArrayList<MathExamEntity> list;

	/**
	 * Reads pkUser, then user, then the typed list. This must match the write order in
	 * writeToParcel, or fields would be read into the wrong slots.
	 */
	protected MathDetail(Parcel in) {
		pkUser = in.readParcelable(PkUserBean.class.getClassLoader());
		user = in.readParcelable(PkUserBean.class.getClassLoader());
		list = in.createTypedArrayList(MathExamEntity.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(pkUser, flags);
		dest.writeParcelable(user, flags);
		// writeTypedList pairs with createTypedArrayList in the constructor, and both use
		// MathExamEntity's own parcel format.
		dest.writeTypedList(list);
	}

	public static final Creator<MathDetail> CREATOR = new Creator<MathDetail>() {
		@Override
		public MathDetail createFromParcel(Parcel in) {
			return new MathDetail(in);
		}

		@Override
		public MathDetail[] newArray(int size) {
			return new MathDetail[size];
		}
	};
}
