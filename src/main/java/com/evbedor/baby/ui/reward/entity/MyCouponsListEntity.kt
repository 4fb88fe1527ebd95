package com.evbedor.baby.ui.reward.entity

/**
 * 优惠券列表包裹类
 *
 */
data class MyCouponsListEntity(
        var count: Int = 0,
        var lists: List<CouponsItem> = emptyList()
)
