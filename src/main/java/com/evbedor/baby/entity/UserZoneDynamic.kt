/*
 * Immutable data holder for one dynamic entry, where every field is non-null with no default, so
 * all must be supplied.
 */
package com.evbedor.baby.entity

 data class UserZoneDynamic(
    val dateline: Long,
    val icon: String,
    val id: String,
    val catid: String,
    val dir_type: Int,
    val exam_type: Int,
    val img: String,
    val is_vip:Int,
    val book_id: Int,
    val mode: Int,
    val title: String,
    val user_name: String,
    val user_id:String
)
