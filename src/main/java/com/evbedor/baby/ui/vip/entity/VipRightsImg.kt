/*
 * Mutable image record with defaults for every field, so a no-argument instance starts visible,
 * with zero size and empty strings.
 */
package com.evbedor.baby.ui.vip.entity

data class VipRightsImg(
    var h: Int = 0,
    var url: String = "",
    var weburl: String = "",
    var w: Int = 0,
    var title: String = "",
    var showType: Int = 0,
    var visible: Boolean = true
)
