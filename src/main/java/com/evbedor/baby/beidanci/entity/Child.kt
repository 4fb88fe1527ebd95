/*
 * One unit's counts and ids. Every field has a default, and only checked changes, starting false.
 */
package com.evbedor.baby.beidanci.entity

data class Child(
    val cid: Int = 0,
    val flower: Int = 0,
    val partid: Int = 0,
    val type: Int = 0,
    val unitid: Int = 0,
    val word_num: Int = 0,
    val unit_name: String = "",
    var checked: Boolean = false
)
