/*
 * Models one high-frequency sentence with its text, audio, word list, status and scoring results,
 * and makes it Parcelable. Only the first six properties cross a Parcel; playing, resultEntities
 * and oralScore come back as their defaults.
 */
package com.evbedor.baby.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore

import java.util.ArrayList

data class AITrainingHighFrequencySentence(
    var analyse: String = "",
    var cn: String = "",
    var en: String = "",
    var voice: String = "",
    var words:List<String> = emptyList(),
    var status: Int=0,
    var playing: Boolean = false,
    var resultEntities: ArrayList<WordEntity>? = null,
    var oralScore: OralScore? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * would shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyse)
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeString(voice)
        parcel.writeStringList(words)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when it rebuilds this
     * class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AITrainingHighFrequencySentence> {
        override fun createFromParcel(parcel: Parcel): AITrainingHighFrequencySentence {
            return AITrainingHighFrequencySentence(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingHighFrequencySentence?> {
            return arrayOfNulls(size)
        }
    }

}
