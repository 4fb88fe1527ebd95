/*
 * Immutable data class of integer fields plus two nullable strings that default to null.
 */
package com.evbedor.baby.message.entity

data class MingzhuFavoriteEntity(val catid: Int,val catname: String? =null,val dir_type: Int,val gid: Int,val is_book: Int,
val lmpic: String?=null,val num: Int,val row_num: Int, val story_type: Int, val type: Int, val vip_type: Int) {

}
