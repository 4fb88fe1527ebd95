/*
 * Pairs keke_currency with the list of coupons; these default to zero and empty.
 */
package com.evbedor.baby.ui.reward.entity

data class AvailableCouponsListEntity(
    var keke_currency: Int = 0,
    var vlist: List<AvailableCouponsItem> = emptyList()
)
