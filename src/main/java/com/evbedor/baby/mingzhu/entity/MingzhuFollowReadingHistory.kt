/*
 * FollowReadingRecordAdapter shows the title, catname, point, used_time as seconds and dateline
 * from this immutable record.
 */
package com.evbedor.baby.mingzhu.entity

data class MingzhuFollowReadingHistory(
    val catid: String,
    val catname: String,
    val dateline: Long,
    val id: String,
    val news_id: String,
    val point: Int,
    val title: String,
    val uid: Int,
    val used_time: Int,
    val user_ico: String,
    val username: String
)
