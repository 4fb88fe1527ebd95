/*
 * Carries one quiz question with up to four option strings, its answer, an optional nested
 * YuwenPkRes and per-round counters, and lets Android pass it between components through a Parcel.
 * writeToParcel flattens every field in a fixed sequence, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in that same sequence. The answer, the score
 * fields and answerCount are var, so they can change after construction, while the rest are fixed.
 */
package com.evbedor.baby.yuwen.pk.entity

import android.os.Parcel
import android.os.Parcelable

data class YuwenPkQuestionEntity(
    var answer: String?,
    val answer_index: Int,
    val catid: Int,
    val id: Int,
    val nid: Int,
    val option1: String?,
    val option2: String?,
    val option3: String?,
    val option4: String?,
    val picture: String?,
    val pk_res: YuwenPkRes?,
    val question: String?,
    val question_desc: String?,
    val question_read: String?,
    val user_answer: String?,
    val type: Int,
    var point:Int,
    var used_time:Int,
    var pk_point:Int,
    // 答题数目
    var answerCount: Int
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on only one side shifts every later read and fills the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(YuwenPkRes::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeInt(answer_index)
        parcel.writeInt(catid)
        parcel.writeInt(id)
        parcel.writeInt(nid)
        parcel.writeString(option1)
        parcel.writeString(option2)
        parcel.writeString(option3)
        parcel.writeString(option4)
        parcel.writeString(picture)
        // The nested result is written through its own Parcelable format; a null pk_res goes in as
        // null and comes back as null, which the nullable property allows.
        parcel.writeParcelable(pk_res, flags)
        parcel.writeString(question)
        parcel.writeString(question_desc)
        parcel.writeString(question_read)
        parcel.writeString(user_answer)
        parcel.writeInt(type)
        parcel.writeInt(point)
        parcel.writeInt(used_time)
        parcel.writeInt(pk_point)
        parcel.writeInt(answerCount)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android framework finds it when unparceling; newArray returns a
     * null-filled array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<YuwenPkQuestionEntity> {
        override fun createFromParcel(parcel: Parcel): YuwenPkQuestionEntity {
            return YuwenPkQuestionEntity(parcel)
        }

        override fun newArray(size: Int): Array<YuwenPkQuestionEntity?> {
            return arrayOfNulls(size)
        }
    }

}
