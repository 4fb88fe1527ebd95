package com.evbedor.baby.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An example sentence of a word from a real exam paper, an audio or a video (type 7 has a thumb
 * and a video in voice; type 3 is audio).
 */
data class SentenceMp3(
    val cn: String = "",
    val en: String = "",
    val thumb: String? = "",
    val title: String? = "",
    val type: Int = 0,
    val voice: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(voice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SentenceMp3> {
        override fun createFromParcel(parcel: Parcel): SentenceMp3 {
            return SentenceMp3(parcel)
        }

        override fun newArray(size: Int): Array<SentenceMp3?> {
            return arrayOfNulls(size)
        }
    }
}
