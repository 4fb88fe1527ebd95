/*
 * Immutable data class without defaults, so every field, including the three strings, must be
 * supplied.
 */
package com.evbedor.baby.message.entity

data class MsgDetailEntity(val album_id: Int,val catid: Int,val catname: String,val dir_type: Int,val exam_type: Int,val from_type:Int,val id: Int,val inputtime: Int,
val subject: Int,val title: String,val content: String,val type: Int,val url: String,val vip_type: Int) {
}
