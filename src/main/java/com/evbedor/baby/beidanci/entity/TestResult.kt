package com.evbedor.baby.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One word of a test: how often it was answered wrong. checked and added are the result list's
 * state (selected, already added to the word book).
 */
data class TestResult(
    val error_num: Int = 0,
    val sid: Int = 0,
    val word: String = "",
    val meaning: String = "",
) : Parcelable {
    var checked: Boolean = false
    var added: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(error_num)
        parcel.writeInt(sid)
        parcel.writeString(word)
        parcel.writeString(meaning)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestResult> {
        override fun createFromParcel(parcel: Parcel): TestResult {
            return TestResult(parcel)
        }

        override fun newArray(size: Int): Array<TestResult?> {
            return arrayOfNulls(size)
        }
    }
}
