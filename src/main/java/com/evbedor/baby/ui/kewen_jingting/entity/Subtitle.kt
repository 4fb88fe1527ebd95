package com.evbedor.baby.ui.kewen_jingting.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One word of a sentence's subtitle: its text w and its start s (ms) in the audio. startIndex and
 * length are its place in the joined sentence text, set by the screens before highlighting.
 */
class Subtitle(
    var w: String = "",
    var s: Long = 0,
    var startIndex: Int = 0,
    var length: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(w)
        parcel.writeLong(s)
        parcel.writeInt(startIndex)
        parcel.writeInt(length)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subtitle> {
        override fun createFromParcel(parcel: Parcel): Subtitle {
            return Subtitle(parcel)
        }

        override fun newArray(size: Int): Array<Subtitle?> {
            return arrayOfNulls(size)
        }
    }
}
