/*
 * Data record holding book, unit and two_unit IDs and a name, with a mutable list of Subtitle
 * items.
 */
package com.evbedor.baby.yuwen.position.entity

data class UnitChild(
    val book_id: Int,
    val unit_id: Int,
    val two_unit_id: Int,
    val two_unit_name: String,
    val topic_detail: ArrayList<Subtitle>
)
