package com.evbedor.baby.ui.mathpk.entity

/**
 * A blank in a question's text: the characters from start (inclusive) to end (exclusive).
 */
data class BlackDesc(val start: Int, val end: Int)
