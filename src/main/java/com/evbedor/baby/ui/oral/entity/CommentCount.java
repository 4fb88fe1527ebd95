/*
 * Carries a comment count, a user count, a disclaimer and a list of units as public fields, with
 * unit_list read from the "unit_list" JSON key; the nested Disclaimer can also be passed between
 * Android components through a Parcel.
 */
package com.evbedor.baby.ui.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.ArrayList;

public class CommentCount {
	@SerializedName("comment_cnt")
	public int comment_cnt;
	@SerializedName("user_cnt")
	public int user_cnt;
	public Disclaimer disclaimer;
	//章列表
	@SerializedName("unit_list")
	public ArrayList<UnitEntity> unit_list;

	/**
	 * Fields go into the Parcel in the order img, intro, content and the Parcel constructor reads
	 * them back in that same order, so any new field must be added at the same place in both
	 * methods.
	 */
	public static class Disclaimer implements Parcelable {
		public String img;
		public String intro; //  "免责声明",
		public String content; // "本页面内所有跟读提供的评测只供练习之用，不作为正式评测。另外，评测机器有可能识别不准确"

		public Disclaimer() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.img);
			dest.writeString(this.intro);
			dest.writeString(this.content);
		}

		protected Disclaimer(Parcel in) {
			this.img = in.readString();
			this.intro = in.readString();
			this.content = in.readString();
		}

		/**
		 * Android looks up this public static CREATOR field to rebuild a Disclaimer from a Parcel
		 * and to allocate typed arrays.
		 */
		public static final Parcelable.Creator<Disclaimer> CREATOR = new Parcelable.Creator<Disclaimer>() {
			@Override
			public Disclaimer createFromParcel(Parcel source) {
				return new Disclaimer(source);
			}

			@Override
			public Disclaimer[] newArray(int size) {
				return new Disclaimer[size];
			}
		};
	}
}
