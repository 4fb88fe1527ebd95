package com.evbedor.baby.pk.entity

/**
 * Plain holder. No field is validated or defaulted here.
 */
data class PkHomeEntity(
    val pk_type: Int,
    // 等级
    val rank: Int,
    // 等级字符
    val rank_title: String,
    // 名次
    val rank_sort: Int,
    // 星星数量
    val star: Int,
    // 助威
    val support: Int,
    // 名次
    val week_sort: Int,
    // 赢得次数
    val win_cnt: Int
)
