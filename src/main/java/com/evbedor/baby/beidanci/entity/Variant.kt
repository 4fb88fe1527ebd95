/*
 * Pairs a word form with the name of its variant type.
 */
package com.evbedor.baby.beidanci.entity

data class Variant(
    val type_name: String,
    val word: String
)
