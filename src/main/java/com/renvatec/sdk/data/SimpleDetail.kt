package com.renvatec.sdk.data

/**
 * One word of an evaluated sentence and its score.
 */
data class SimpleDetail(
    val word: String? = null,
    val chWord: String? = null,
    val score: Float? = null
)
