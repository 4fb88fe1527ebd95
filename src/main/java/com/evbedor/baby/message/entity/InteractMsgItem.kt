/*
 * Gson model for one interaction message. Each @SerializedName links a snake_case JSON key to a
 * camelCase property. InteractMsgAdapter reads id to tell message rows from date rows, and it
 * shows icon, userName, msgTitle, new and dateline. Every other property is only carried along
 * from the JSON.
 */
package com.evbedor.baby.message.entity

import com.google.gson.annotations.SerializedName

/**
 * dateline has no default, so the class has no no-argument constructor. Gson then builds it
 * without running the constructor. A key missing from the JSON therefore leaves its property at
 * the JVM default, null or 0, which matches every default declared here. Kotlin callers must still
 * pass dateline themselves.
 */
data class InteractMsgItem(
        @SerializedName("dateline")
        var dateline: Long,
        @SerializedName("uid")
        var uid: Int = 0,
        @SerializedName("user_name")
        var userName: String? = null,
        @SerializedName("is_vip")
        var isVip: Int = 0,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("id")
        var id: String? = null,//消息记录id
        @SerializedName("msg_title")
        var msgTitle: String? = null,//消息文案
        @SerializedName("mode")
        var mode: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("new")
        var new: Int = 0,//1新消息 0旧消息
        @SerializedName("word")
        var word: String? = null,
        @SerializedName("catid")
        var catid: Int = 0,
        @SerializedName("news_id")
        var newsId: Int = 0,
        @SerializedName("playurl")
        var playurl: String? = null,
        @SerializedName("thumb")
        var thumb: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("read_type")
        var readType: Int = 0,
        @SerializedName("dir_type")
        var dirType: Int = 0,
        @SerializedName("exam_type")
        var examType: Int = 0,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("vip_type")
        var vipType: Int = 0,
        @SerializedName("vip_free")
        var vipFree: Int = 0,
        @SerializedName("log_id")
        var logId: String? = null,
        @SerializedName("vid")
        var vid: Int = 0,
        @SerializedName("book_id")
        var bookId: Int = 0,//图书id
        @SerializedName("download")
        var download: String? = null,//下载地址
        @SerializedName("grade_msg")
        var gradeMsg: String? = null,
        @SerializedName("hui_icon")
        var huiIcon: String? = null,
        @SerializedName("size")
        var size: Int = 0,
        @SerializedName("length")
        var length: Int = 0,
        @SerializedName("version")
        var version: Int = 0
)
