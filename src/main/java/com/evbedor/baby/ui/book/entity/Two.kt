/*
 * A group of CourseBook items under one type_id, nested inside PressGroup.list_two.
 */
package com.evbedor.baby.ui.book.entity

import com.evbedor.baby.ui.book.CourseBook

data class Two(
    var list: List<CourseBook> = emptyList(),
    var type_id: Int = 0,
    var type_name: String = ""
)
