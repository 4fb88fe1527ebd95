/*
 * Holds one coupon record with a default for every field, so it can be built with no arguments.
 */
package com.evbedor.baby.ui.reward.entity

data class AvailableCouponsItem(
    var date_des: String = "",
    var des: String = "",
    var end: Int = 0,
    var id: String = "",
    var limit_price: Int = 0,
    var pattern: Int = 0,
    var price: Int = 0,
    var products: List<Int> = emptyList(),
    var rebate: Int = 0,
    var start: Int = 0,
    var title: String = "",
    var type: Int = 0
)
