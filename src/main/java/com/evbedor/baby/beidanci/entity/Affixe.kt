/*
 * An affix record, immutable except for mType and type, which default to 0 and an empty string.
 */
package com.evbedor.baby.beidanci.entity

data class Affixe(
    val child: List<ChildEntity>,
    val meaning: String,
    val word: String,
    val words: String,
    val cn: String,
    val en: String,
    val example: List<Example>,
    var mType:Int = 0,
    var type:String = ""
)
