/*
 * Describes a priced bundle of GroupBookItem entries, defaulting validity to 180 and orderType to
 * 7.
 */
package com.evbedor.baby.ui.book.entity

data class GroupBook(
    var detail: MutableList<GroupBookItem> = mutableListOf(),
    var id: String = "",
    var price: String = "",
    var title: String = "",
    var validity: Int = 180,
    var orderType: Int = 7,
    var ico:String="",
    var isSelected:Boolean = false
)
