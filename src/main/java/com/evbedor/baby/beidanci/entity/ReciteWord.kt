/*
 * Holds one word entry (text, meaning, two pronunciation and audio strings, counters) plus the
 * mutable UI state `level`, `title`, `playing`, `checked` and `index`. It implements Parcelable so
 * instances can travel in Android Intents and Bundles. `writeToParcel` and the Parcel constructor
 * must list fields in the same order, since values carry no names.
 */
package com.evbedor.baby.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

data class ReciteWord(val is_black: Int = 0, var level: Int = 0,
                      val meaning: String = "", val sid: Int = 0,
                      val word: String = "", val biaozhu_level: String = "",
                      val biaozhu_title: String = "", val dateline: Long = 0,
                      val error_num: Int = 0, val number: Int = 0,
                      val partid: Int = 0, val uk: String = "", val us: String = "",
                      val voice_uk: String = "", val voice_us: String = "",
                      var title: String = "",
                      var playing: Boolean = false, var checked: Boolean = false,
                      var index: Int = 0) : Parcelable {
    /**
     * Android finds this companion by the name CREATOR and uses it to rebuild instances;
     * `newArray` only allocates a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ReciteWord> {
        override fun createFromParcel(parcel: Parcel): ReciteWord {
            return ReciteWord(parcel)
        }

        override fun newArray(size: Int): Array<ReciteWord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order `writeToParcel` writes them; reordering either side shifts
     * values into the wrong fields. Each `!!` throws if a null string was written, which
     * `writeToParcel` never does because every String property here is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_black)
        parcel.writeInt(level)
        parcel.writeString(meaning)
        parcel.writeInt(sid)
        parcel.writeString(word)
        parcel.writeString(biaozhu_level)
        parcel.writeString(biaozhu_title)
        parcel.writeLong(dateline)
        parcel.writeInt(error_num)
        parcel.writeInt(number)
        parcel.writeInt(partid)
        parcel.writeString(uk)
        parcel.writeString(us)
        parcel.writeString(voice_uk)
        parcel.writeString(voice_us)
        parcel.writeString(title)
        // Booleans are stored as ints, 1 for true and 0 for false; the constructor treats only 1
        // as true.
        parcel.writeInt(if (playing) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(index)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
