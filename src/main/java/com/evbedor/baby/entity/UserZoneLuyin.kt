/*
 * Immutable holder of thirteen values; its dateline is a String, unlike the Long dateline in
 * UserZonePeiyin.
 */
package com.evbedor.baby.entity

data class UserZoneLuyin (
    val book_id: Int,
    val complete: Int,
    val dateline: String,
    val icon: String,
    val id: Int,
    val play_num: Int,
    val praise_num: Int,
    val progress: String,
    val publish: Int,
    val score: Int,
    val title_cn: String,
    val title_en: String,
    val version: String
)
