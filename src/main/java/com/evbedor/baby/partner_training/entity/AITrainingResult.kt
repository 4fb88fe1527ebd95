/*
 * Carries a finished AI conversation between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. The history turns
 * travel as a typed list rebuilt through History's CREATOR.
 */
package com.evbedor.baby.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The log of an AI conversation: averaged scores, time used (s), rounds, words used, the scene it
 * belongs to and every turn (history).
 */
class AITrainingResult() : Parcelable {
    var point: Int = 0
    var pronounce: Int = 0
    var grammar: Int = 0
    var used_time: Int = 0
    var round_num: Int = 0
    var words_num: Int = 0
    var dateline: Int = 0
    var term: Int = 0
    var catid: Int = 0
    var topic_id: Int = 0
    var dialog_id: String = ""
    var tid: Int = 0
    var create: Int = 0
    var level: Int = 0
    var history: List<History> = emptyList()

    /**
     * Reads must mirror writeToParcel one for one; a field added on only one side shifts every
     * later read, so values such as history would be parsed from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        point = parcel.readInt()
        pronounce = parcel.readInt()
        grammar = parcel.readInt()
        used_time = parcel.readInt()
        round_num = parcel.readInt()
        words_num = parcel.readInt()
        dateline = parcel.readInt()
        term = parcel.readInt()
        catid = parcel.readInt()
        topic_id = parcel.readInt()
        // A null string becomes empty, keeping dialog_id non-null as declared.
        dialog_id = parcel.readString() ?: ""
        tid = parcel.readInt()
        create = parcel.readInt()
        level = parcel.readInt()
        // createTypedArrayList builds each element with History's CREATOR and falls back to an
        // empty list if the parcel held null.
        history = parcel.createTypedArrayList(History) ?: emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point)
        parcel.writeInt(pronounce)
        parcel.writeInt(grammar)
        parcel.writeInt(used_time)
        parcel.writeInt(round_num)
        parcel.writeInt(words_num)
        parcel.writeInt(dateline)
        parcel.writeInt(term)
        parcel.writeInt(catid)
        parcel.writeInt(topic_id)
        parcel.writeString(dialog_id)
        parcel.writeInt(tid)
        parcel.writeInt(create)
        parcel.writeInt(level)
        parcel.writeTypedList(history)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static CREATOR field the
     * Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<AITrainingResult> {
        override fun createFromParcel(parcel: Parcel): AITrainingResult {
            return AITrainingResult(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingResult?> {
            return arrayOfNulls(size)
        }
    }
}
