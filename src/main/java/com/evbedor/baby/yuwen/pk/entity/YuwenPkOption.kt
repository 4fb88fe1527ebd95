/*
 * Holds one answer choice's text and index, with a status that stays mutable.
 */
package com.evbedor.baby.yuwen.pk.entity

data class YuwenPkOption(
    val option: String,
    val answerIndex: Int,
    var status: Int
)
