/*
 * Holds one word with its meanings, UK and US fields, voice fields and variant forms; number
 * defaults to the string "0".
 */
package com.evbedor.baby.beidanci.entity

data class Word(
    val id: Int,
    val meaning: String,
    val meaning_bdc: String,
    val meaning_bdc_voice: String,
    val number: String = "0",
    val root: String,
    val uk: String,
    val us: String,
    val variant: List<Variant>,
    val voice_uk: String,
    val voice_us: String,
    val word: String
)
