package com.evbedor.baby.ui.reward.entity

/**
 * 优惠券条目的扩展信息实体类
 */
data class ExtEntity(
        var catid: Int = 0,//id
        var dir_type: String = "",
        var is_book: String = "",
        var title: String = "",
        var type: String = ""
)
