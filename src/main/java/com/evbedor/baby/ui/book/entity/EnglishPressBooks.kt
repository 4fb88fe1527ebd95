/*
 * Groups PressGroup entries under one press, with a mutable checked flag.
 */
package com.evbedor.baby.ui.book.entity

data class EnglishPressBooks(
    var list: List<PressGroup> = emptyList(),
    var press_id: Int = 0,
    var press_name: String = "",
    var checked: Boolean = false
)
