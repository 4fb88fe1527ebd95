/*
 * Carries a match result as a Parcelable: grade, book, match type, the opponent uid, both sides'
 * points and times, the number of right answers and a win flag. It is built field by field through
 * the empty constructor, or rebuilt from a parcel in the order that writeToParcel uses.
 */
package com.evbedor.baby.ui.mathpk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MathPkResult implements Parcelable {
	public int grade;
	public int bookId;
	public int pkType;
	public String pk_uid;
	public int point;

	public int pk_point;
	public int used_time;
	public  int right_num;
	public int pk_used_time;
	public int is_win;
	/**
	 * Empty constructor so callers can create the object and then set its public fields directly.
	 */
	public MathPkResult() {
	}

	/**
	 * Nine ints and one string must be read in exactly the order writeToParcel writes them. If a
	 * field is added on one side only, every later value shifts.
	 */
	protected MathPkResult(Parcel in) {
		grade = in.readInt();
		bookId = in.readInt();
		pkType = in.readInt();
		pk_uid = in.readString();
		point = in.readInt();

		pk_point = in.readInt();
		used_time = in.readInt();
		right_num = in.readInt();
		pk_used_time = in.readInt();
		is_win = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(grade);
		dest.writeInt(bookId);
		dest.writeInt(pkType);
		dest.writeString(pk_uid);
		dest.writeInt(point);

		dest.writeInt(pk_point);
		dest.writeInt(used_time);
		dest.writeInt(right_num);
		dest.writeInt(pk_used_time);
		dest.writeInt(is_win);
	}

	public static final Creator<MathPkResult> CREATOR = new Creator<MathPkResult>() {
		@Override
		public MathPkResult createFromParcel(Parcel in) {
			return new MathPkResult(in);
		}

		@Override
		public MathPkResult[] newArray(int size) {
			return new MathPkResult[size];
		}
	};
}
