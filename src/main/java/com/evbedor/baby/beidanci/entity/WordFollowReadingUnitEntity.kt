/*
 * Mutable record holding a unit's ids, section text and SectionItem children.
 */
package com.evbedor.baby.beidanci.entity

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class WordFollowReadingUnitEntity (
    var bookid:Int = 0,
    var child: List<SectionItem> = listOf(),
    var section:String = "",
    var unitid:Int = 0
)
