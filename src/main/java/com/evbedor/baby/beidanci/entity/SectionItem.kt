/*
 * Mutable record for one section, with a default on every property so it can be built without
 * arguments.
 */
package com.evbedor.baby.beidanci.entity

data class SectionItem(
    var bookid: Int = 0,
    var guide_id: Int = 0,
    var guide_top_id: Int = 0,
    var point: Int = 0,
    var sectionid: Int = 0,
    var two_section: String = "",
    var unitid: Int = 0,
    var words_num: Int = 0,
    var lastStudy: Int = 0
)
