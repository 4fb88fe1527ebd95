/*
 * Holds the home listing, where each top-level unit carries its book id, title and child units,
 * plus a disclaimer that has no default and must be passed in.
 */
package com.evbedor.baby.ui.kewen_jingting.entity

import com.evbedor.baby.ui.oral.entity.CommentCount

data class KewenJingtingHomeEntity(
    var disclaimer: CommentCount.Disclaimer,
    var list: List<Item> = listOf()
) {
    data class Item(
        var book_id: Int = 0,
        var child_list: List<KewenJingtingHomeChild> = listOf(),
        var top_unit_id: Int = 0,
        var top_unit_title: String = ""
    )
}
