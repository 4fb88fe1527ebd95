/*
 * One level of a press, holding CourseBook items directly in list_one and typed groups in
 * list_two.
 */
package com.evbedor.baby.ui.book.entity

import com.evbedor.baby.ui.book.CourseBook

data class PressGroup(
    var child_type: Int = 0,
    var level: Int = 0,
    var level_name: String = "",
    var list_one: List<CourseBook> = emptyList(),
    var list_two: List<Two> = emptyList(),
)
