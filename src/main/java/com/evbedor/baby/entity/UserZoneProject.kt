/*
 * Twelve immutable values; eight of them, including the String id and Long dateline, match
 * UserZonePeiyin by name and type.
 */
package com.evbedor.baby.entity

data class UserZoneProject (
    val book_id: Int,
    val book_name: String,
    val dateline: Long,
    val id: String,
    val list_type: Int,
    val play_num: Int,
    val point: Int,
    val praise_num: Int,
    val title: String,
    val two_unit_id: Int,
    val two_unit_name: String,
    val unit_id: Int
)
