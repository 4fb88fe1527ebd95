/*
 * Mutable group of VipRightsImg entries with its own showType, defaulting to an empty list and
 * zero.
 */
package com.evbedor.baby.ui.vip.entity

data class VipRightsIntroItem(
    var list: List<VipRightsImg> = emptyList(),
    var showType: Int = 0
)
