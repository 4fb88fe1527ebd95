/*
 * Immutable holder of eight values; generated equality compares all of them.
 */
package com.evbedor.baby.entity

data class UserZoneInfo (
    val user_name: String,
    val icon: String,
    val area: String,
    val is_vip: Int,
    val max_time: Int,
    val peiyin_num: Int,
    val school: String,
    val total_day: Int
)
