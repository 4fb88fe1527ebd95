/*
 * Mutable upgrade record with defaults for every field, so a no-argument instance holds zero
 * numbers and empty strings.
 */
package com.evbedor.baby.ui.vip.entity

data class VipUpgradeInfo(
    var can_reduce_price: Int = 0,
    var canup: Int = 0,  //是否可升级
    var des: String = "", // 价格描述
    var from_id: Int = 0,
    var order_type: Int = 0,
    var price: Int = 0,
    var up_id: String = "",
    var up_title: String = ""
)
