/*
 * A plain mutable record that crosses Android component boundaries as a Parcel. writeToParcel
 * writes ten values in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. The result list travels in the middle, through TestResult's creator.
 */
package com.evbedor.baby.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The log of a word test sent to the server: score, flowers (by score band), time used (s) and
 * each word's errors. testCount and passed_people come back from the server.
 */
class TestLog() : Parcelable {
    var cid: Int = 0
    var partid: Int = 0
    var type: Int = 0
    var train_type: Int = 0
    var point: Int = 0
    var flowers: Int = 0
    var used_time: Int = 0
    /**
     * Null until it is set. writeTypedList marks a null list, so createTypedArrayList gives null
     * back rather than an empty list.
     */
    var test_result: List<TestResult>? = null
    var testCount: Int = 0
    var passed_people: Int = 0

    constructor(parcel: Parcel) : this() {
        cid = parcel.readInt()
        partid = parcel.readInt()
        type = parcel.readInt()
        train_type = parcel.readInt()
        point = parcel.readInt()
        flowers = parcel.readInt()
        used_time = parcel.readInt()
        // Must stay between used_time and testCount, as in writeToParcel, or every later int is
        // read from the wrong place. TestResult parcels only its four constructor values, so
        // checked and added always come back false.
        test_result = parcel.createTypedArrayList(TestResult)
        testCount = parcel.readInt()
        passed_people = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cid)
        parcel.writeInt(partid)
        parcel.writeInt(type)
        parcel.writeInt(train_type)
        parcel.writeInt(point)
        parcel.writeInt(flowers)
        parcel.writeInt(used_time)
        parcel.writeTypedList(test_result)
        parcel.writeInt(testCount)
        parcel.writeInt(passed_people)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestLog> {
        override fun createFromParcel(parcel: Parcel): TestLog {
            return TestLog(parcel)
        }

        override fun newArray(size: Int): Array<TestLog?> {
            return arrayOfNulls(size)
        }
    }
}
