/*
 * Immutable pairing of a word string with an Int num; equality compares both.
 */
package com.evbedor.baby.beidanci.entity

data class WordsNum(
        val num: Int,
        val word: String
)
