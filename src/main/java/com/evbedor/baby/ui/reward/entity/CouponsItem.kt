package com.evbedor.baby.ui.reward.entity

/**
 * 优惠券条目实体类
 *
 */
data class CouponsItem(
        var active: Int = 0,
        var date_des: String = "",
        var des: String = "",
        var end: Int = 0,
        var ext: ExtEntity? = null,
        var id: String = "",
        var pattern: Int = 0,
        var price: Int = 0,
        var product_id: Int = 0,
        var rebate: Int = 0,
        var start: Int = 0,
        var title: String = "",
        var type: Int = 0,
        var used: Int = 0
)
