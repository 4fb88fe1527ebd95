/*
 * Holds one PK quiz question with its options, audio, picture, scoring and timing fields, and
 * makes it Parcelable so Android can pass it between components. The Parcel constructor rebuilds
 * an instance by reading fields in exactly the order writeToParcel writes them. getAnswerIndex and
 * getAnswerText both turn the stored answer code into the zero-based option position or its text.
 */
package com.evbedor.baby.pk.entity

import android.os.Parcel
import android.os.Parcelable
import com.evbedor.baby.yuwen.pk.entity.YuwenPkRes

data class EnPkQuestionEntity(
        // 答案  0 A  1 B 2 C 3 D
        var answer: String?,
        // 分类id
        val catid: Int,
        // 题目id
        val id: Int,
        // 年纪
        val nid: Int,
        // 选项1
        val option1: String?,
        // 选项2
        val option2: String?,
        // 选项3
        val option3: String?,
        // 选项4
        val option4: String?,
        // 图片地址
        val picture: String?,
        // 题目录音  中
        val voice_url: String?,
        // 题目发音 英
        val voice_us: String?,
        // 题目单词拼写
        val spell_en: String?,
        // 题目单词
        val spell_cn: String?,
        // PK相关资源
        val pk_res: YuwenPkRes?,
        // 题目
        val question: String?,
        // 翻译
        val cn: String?,
        // 题干
        val question_desc: String?,
        // 题干拼读
        val question_read: String?,
        // 用户答案
        val user_answer: String?,
        // 题目类型
        val type: Int,
        // 题目得分
        var point: Int,
        // 答题使用时间
        var used_time: Int,
        var pk_point: Int,
        var answerCount:Int
) : Parcelable {

    /**
     * Reads values in the same order and types as writeToParcel writes them, so any new field must
     * be added at the same position in both places; otherwise every later value is read into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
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
        parcel.writeInt(catid)
        parcel.writeInt(id)
        parcel.writeInt(nid)
        parcel.writeString(option1)
        parcel.writeString(option2)
        parcel.writeString(option3)
        parcel.writeString(option4)
        parcel.writeString(picture)
        parcel.writeString(voice_url)
        parcel.writeString(voice_us)
        parcel.writeString(spell_en)
        parcel.writeString(spell_cn)
        // writeParcelable accepts a null pk_res, and readParcelable in the constructor reads it
        // back with the YuwenPkRes class loader.
        parcel.writeParcelable(pk_res, flags)
        parcel.writeString(question)
        parcel.writeString(cn)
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
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取答案所在的索引
     */
    fun getAnswerIndex(): Int {
        // The answer may be a digit or a letter in either case, for example "c" gives 2. "0", "A",
        // "a", null and any unrecognised value all give 0.
        return when (answer) {
            "1", "B", "b" -> {
                1
            }
            "2", "C", "c" -> {
                2
            }
            "3", "D", "d" -> {
                3
            }
            else -> {
                0
            }
        }
    }

    /**
     * 获取答案文案
     */
    fun getAnswerText(): String {
        // Uses the same answer codes as getAnswerIndex to pick an option. A null or unknown answer
        // falls back to option1, and a null chosen option yields "", so answer "D" with option4
        // null returns "".
        return when (answer) {
            "0", "A", "a" -> {
                option1
            }
            "1", "B", "b" -> {
                option2
            }
            "2", "C", "c" -> {
                option3
            }
            "3", "D", "d" -> {
                option4
            }
            else -> {
                option1
            }
        } ?: ""
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EnPkQuestionEntity> {
        override fun createFromParcel(parcel: Parcel): EnPkQuestionEntity {
            return EnPkQuestionEntity(parcel)
        }

        override fun newArray(size: Int): Array<EnPkQuestionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
