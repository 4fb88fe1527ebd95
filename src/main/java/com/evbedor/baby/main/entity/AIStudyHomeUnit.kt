/*
 * Mutable data holder for a unit with a title, ids and a list of Part entries; every property has
 * a default, so a no-argument instance starts empty.
 */
package com.evbedor.baby.main.entity

data class AIStudyHomeUnit(
    var book_id: Int = 0,
    var list: List<Part> = listOf(),
    var title: String = "",
    var unit_top_id: Int = 0
) {
    data class Part(
        var book_id: Int = 0,
        var finish: Int = 0,
        var gold: Int = 0,
        var is_vip: Int = 0,
        var learn_top_id: Int = 0,
        var learn_top_title: String = "",
        var page: Int = 0,
        var total: Int = 0,
        var unit_top_id: Int = 0
    )
}
