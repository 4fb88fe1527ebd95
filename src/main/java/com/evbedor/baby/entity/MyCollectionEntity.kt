/*
 * Immutable data holder with twelve fields, where only catname and lmpic are nullable and default
 * to null when omitted.
 */
package com.evbedor.baby.entity

data class MyCollectionEntity(
    val catid: Int,
    val catname: String? = null,
    val dir_type: Int,
    val gid: Int,
    val is_book: Int,
    val lmpic: String? = null,
    val num: Int,
    val row_num: Int,
    val story_type: Int,
    val type: Int,
    val exam_type: Int,
    val vip_type: Int
)
