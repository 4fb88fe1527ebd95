/*
 * Parcelable record of one turn, passed inside AITrainingResult. Only the twelve constructor
 * properties are written to the parcel. playing, translateLoading and showTranslation are declared
 * in the body, so they are left out of writeToParcel, equals and copy, and are false again after
 * unparcelling.
 */
package com.evbedor.baby.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One turn of a finished AI conversation as logged: its text, scores (pronunciation, integrity,
 * fluency, grammar), the grammar correction (grammar_info), the usage advice (usage_info) and the
 * recording. playing, translateLoading and showTranslation are the result list's row state.
 */
data class History(
    var accuracy: Int = 0,
    var cn: String = "",
    var en: String = "",
    var fluency: Int = 0,
    var grammar_info: String = "",
    var grammar: Int = -1,
    var grammar_score: Int = 0,
    var integrity: Int = 0,
    var pronounce: Int = 0,
    var usage_info: String = "",
    var type: Int = 0,
    var voice: String = "",
) : Parcelable {
    var playing: Boolean = false
    var translateLoading: Boolean = false
    var showTranslation: Boolean = false

    /**
     * Arguments are read in the order writeToParcel writes them, which is also the constructor's
     * parameter order; strings read as null become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    /**
     * Changing this order or adding a property needs the same change in the Parcel constructor, or
     * every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accuracy)
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeInt(fluency)
        parcel.writeString(grammar_info)
        parcel.writeInt(grammar)
        parcel.writeInt(grammar_score)
        parcel.writeInt(integrity)
        parcel.writeInt(pronounce)
        parcel.writeString(usage_info)
        parcel.writeInt(type)
        parcel.writeString(voice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * AITrainingResult passes this companion to createTypedArrayList to rebuild each turn.
     */
    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(parcel)
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
