/*
 * MingzhuCategoryAdapter displays img, num, channel and short_intro from this immutable category
 * record.
 */
package com.evbedor.baby.mingzhu.entity

data class MingzhuCategory(
    val catid: Int,
    val channel: String,
    val img: String,
    val intro: String,
    val num: Int,
    val short_intro: String
)
