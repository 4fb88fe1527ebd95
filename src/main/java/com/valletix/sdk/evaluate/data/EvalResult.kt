package com.valletix.sdk.evaluate.data

/**
 * The engine's result for one read sentence: overall scores and one entry per word.
 */
data class EvalResult(
    val content: String? = null,
    val score: Float = 0f,
    val pron: Float = 0f,
    val fluency: Float = 0f,
    val integrity: Float = 0f,
    val detail: List<Detail>? = null,
    /** The recording on the device, and where it was uploaded. */
    val localpath: String? = null,
    val url: String? = null
) {
    data class Detail(
        val word: String? = null,
        val chWord: String? = null,
        val score: Float? = null
    )
}
