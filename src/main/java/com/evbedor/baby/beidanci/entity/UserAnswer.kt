/*
 * Pairs an answer letter with the integer point value it carries.
 */
package com.evbedor.baby.beidanci.entity

data class UserAnswer(
    val letter: String,
    val point: Int
)
