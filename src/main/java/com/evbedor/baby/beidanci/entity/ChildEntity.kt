/*
 * Immutable record of five non-null strings, compared by all five.
 */
package com.evbedor.baby.beidanci.entity

data class ChildEntity(
        val des: String,
        val meaning: String,
        val word: String,
        val analyse: String,
        val bianxi: String
)
