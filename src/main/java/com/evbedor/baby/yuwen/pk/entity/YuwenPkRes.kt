/*
 * Holds one answer's outcome as three ints (is_right, point, used_time) and makes it Parcelable so
 * it can travel nested inside YuwenPkQuestionEntity.
 */
package com.evbedor.baby.yuwen.pk.entity

import android.os.Parcel
import android.os.Parcelable

data class YuwenPkRes(
    val is_right: Int,
    val point: Int,
    val used_time: Int
) : Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them, so both methods must
     * change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_right)
        parcel.writeInt(point)
        parcel.writeInt(used_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YuwenPkRes> {
        override fun createFromParcel(parcel: Parcel): YuwenPkRes {
            return YuwenPkRes(parcel)
        }

        override fun newArray(size: Int): Array<YuwenPkRes?> {
            return arrayOfNulls(size)
        }
    }
}
