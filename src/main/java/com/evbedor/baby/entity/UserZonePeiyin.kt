/*
 * Immutable holder of twelve values; id is a String, while book_id, unit_id and vid are Int.
 */
package com.evbedor.baby.entity

data class UserZonePeiyin (
    val book_id: Int,
    val catid: Int,
    val catname: String,
    val dateline: Long,
    val id: String,
    val play_num: Int,
    val point: Int,
    val praise_num: Int,
    val thumb: String,
    val title: String,
    val unit_id: Int,
    val vid: Int
)
