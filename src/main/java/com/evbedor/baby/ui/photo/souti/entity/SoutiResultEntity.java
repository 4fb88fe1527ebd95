/*
 * Carries an id and a res_urls string list across Android Parcel boundaries, using the CREATOR to
 * rebuild instances.
 */
package com.evbedor.baby.ui.photo.souti.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SoutiResultEntity implements Parcelable {
	public String id;
	public ArrayList<String> res_urls;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order, id then res_urls, must match the read order in the Parcel constructor,
		// or fields are misread.
		dest.writeString(this.id);
		dest.writeStringList(this.res_urls);
	}

	public SoutiResultEntity() {
	}

	protected SoutiResultEntity(Parcel in) {
		this.id = in.readString();
		this.res_urls = in.createStringArrayList();
	}

	/**
	 * Android requires this static CREATOR field to unmarshal the type from a Parcel.
	 */
	public static final Parcelable.Creator<SoutiResultEntity> CREATOR = new Parcelable.Creator<SoutiResultEntity>() {
		@Override
		public SoutiResultEntity createFromParcel(Parcel source) {
			return new SoutiResultEntity(source);
		}

		@Override
		public SoutiResultEntity[] newArray(int size) {
			return new SoutiResultEntity[size];
		}
	};
}
