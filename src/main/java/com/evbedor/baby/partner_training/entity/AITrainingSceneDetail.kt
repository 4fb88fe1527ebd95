/*
 * Holds one training scene's bilingual texts, level, teacher data and two SubTask lists so it can
 * travel between Android components as a Parcelable. writeToParcel writes all sixteen fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order, so both sequences must change together.
 */
package com.evbedor.baby.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

//场景
data class AITrainingSceneDetail(
    var catid: Int = 0,// 国际线
    var content_cn: String = "",// 场景说明
    var content_en: String = "",// Description of scene
    var create: Int = 0,// 时间戳
    var dialog_id: String = "",// 场景ID
    var sub_tasks: List<SubTask> = emptyList(),// 子任务
    var histories: List<SubTask> = emptyList(),// 历史消息
    var task_cn: String = "",// 子任务中文
    var task_en: String = "",// 子任务英文
    var term: Int = 0,// 级别 1初级 2中级 3高级
    var title_cn: String = "",// 子任务标题
    var topic_id: Int = 0,// 场景ID
    var aiAvatar:String = "",
    var tid : Int = 0,
    var teacherName : String = "",
    var vip : Int = 0,
):Parcelable{
    /**
     * Reads values by position only, so each read must match the type and slot written by
     * writeToParcel; the non-null assertions throw if a slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(SubTask)!!,
        parcel.createTypedArrayList(SubTask)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catid)
        parcel.writeString(content_cn)
        parcel.writeString(content_en)
        parcel.writeInt(create)
        parcel.writeString(dialog_id)
        // A typed list is written as its size followed by each element, so an empty list reads
        // back as an empty list.
        parcel.writeTypedList(sub_tasks)
        parcel.writeTypedList(histories)
        parcel.writeString(task_cn)
        parcel.writeString(task_en)
        parcel.writeInt(term)
        parcel.writeString(title_cn)
        parcel.writeInt(topic_id)
        parcel.writeString(aiAvatar)
        parcel.writeInt(tid)
        parcel.writeString(teacherName)
        parcel.writeInt(vip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR, so renaming this companion breaks
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AITrainingSceneDetail> {
        override fun createFromParcel(parcel: Parcel): AITrainingSceneDetail {
            return AITrainingSceneDetail(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingSceneDetail?> {
            return arrayOfNulls(size)
        }
    }

}
