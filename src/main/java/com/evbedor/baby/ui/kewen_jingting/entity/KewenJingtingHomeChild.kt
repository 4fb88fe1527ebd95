/*
 * Describes one child unit in the home list; every field has a default, and only top_unit_title
 * may be null.
 */
package com.evbedor.baby.ui.kewen_jingting.entity

data class KewenJingtingHomeChild(
    var book_id: Int = 0,
    var is_kouyu: Int = 0,
    var sentence_num: Int = 0,
    var number: Int = 0,
    var duration: String = "",
    var top_unit_id: Int = 0,
    var unit_id: Int = 0,
    var unit_title: String = "",
    var isFree: Boolean = false,
    var isTraining: Boolean = false,
    var flower: Int = 0,
    var top_unit_title: String? = ""
)
