/*
 * A title and content pair that can travel in a Parcel. writeToParcel writes title then content,
 * and the Parcel constructor reads them back in that same order.
 */
package com.evbedor.baby.yuwen.position.entity

import android.os.Parcel
import android.os.Parcelable

data class ModelEssay(
    val title: String,
    val content: String
) : Parcelable {
    /**
     * The read order must mirror writeToParcel. The !! throws if either string was written as
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<ModelEssay> {
        override fun createFromParcel(parcel: Parcel): ModelEssay {
            return ModelEssay(parcel)
        }

        override fun newArray(size: Int): Array<ModelEssay?> {
            return arrayOfNulls(size)
        }
    }

}
