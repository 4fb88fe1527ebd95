/*
 * Holds one topic's image, kind id and name, subject, a `more` flag and its list of ProgramMenu
 * items.
 */
package com.evbedor.baby.main.entity

import com.evbedor.baby.entity.ProgramMenu

data class TopicCourse(
    var img: String = "",
    var kind_id: Int = 0,
    var kind_name: String = "",
    var list: List<ProgramMenu> = listOf(),
    var more: Int = 0,
    var subject: String = "",
)
