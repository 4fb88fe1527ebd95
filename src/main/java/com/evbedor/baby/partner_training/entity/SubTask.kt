package com.evbedor.baby.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A sub task of a scene (aim, cn, en), also used for a history line or a sample answer; the
 * three flags are the sample list's row state.
 */
data class SubTask(
    var aim: String? = "",
    var cn: String? = "",
    var en: String? = "",
    var showTranslation: Boolean = false,
    var translateLoading: Boolean = false,
    var playing: Boolean = false,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aim)
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeByte(if (showTranslation) 1 else 0)
        parcel.writeByte(if (translateLoading) 1 else 0)
        parcel.writeByte(if (playing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubTask> {
        override fun createFromParcel(parcel: Parcel): SubTask {
            return SubTask(parcel)
        }

        override fun newArray(size: Int): Array<SubTask?> {
            return arrayOfNulls(size)
        }
    }
}
