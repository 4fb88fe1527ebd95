/*
 * Immutable record carrying several Int word counters, a part_percent value and a ReciteWord list.
 */
package com.evbedor.baby.beidanci.entity

/**
 * Equality and hashCode cover all ten fields, words_list included.
 */
data class WordTableEntity(
    val cid: Int,
    val name: String,
    val part_percent: Double,
    val sub_name: String,
    val word_complete: Int,
    val word_know_well: Int,
    val word_no_study: Int,
    val word_study: Int,
    val word_total: Int,
    val words_list: List<ReciteWord>
)
