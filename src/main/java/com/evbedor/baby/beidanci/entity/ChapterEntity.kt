/*
 * One unit, holding its name, numeric id and list of Child entries.
 */
package com.evbedor.baby.beidanci.entity

data class ChapterEntity(
    val child: List<Child>,
    val unit_name: String,
    val unitid: Int
)
