/*
 * Mutable data holder pairing an integer type code with a url string.
 */
package com.evbedor.baby.main.entity

data class Info(
        var type: Int = 0,
        var url: String = ""
)
