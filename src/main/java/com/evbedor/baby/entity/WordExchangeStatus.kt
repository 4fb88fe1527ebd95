/*
 * Holds one mutable Long; reassigning end_time changes its hashCode.
 */
package com.evbedor.baby.entity

data class WordExchangeStatus (
    var end_time: Long
)
