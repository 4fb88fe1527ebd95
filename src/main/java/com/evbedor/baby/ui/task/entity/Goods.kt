/*
 * Mutable goods record of eight defaulted fields, with data-class equality and copy covering all
 * eight.
 */
package com.evbedor.baby.ui.task.entity

data class Goods(
        var bre_thumb: String = "",
        var catid: Int = 0,
        var id: Int = 0,
        var is_limit: Int = 0,
        var is_vip: Int = 0,
        var price: Int = 0,
        var title: String = "",
        var valid_num: Int = 0
)
