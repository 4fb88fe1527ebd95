package com.renvatec.sdk.data

import com.squareup.moshi.JsonClass

/**
 * The result of one evaluated sentence as the host app receives it.
 */
@JsonClass(generateAdapter = true)
data class SimpleEvaluationResult(
    val readModeName: String? = null,
    val page: PdpPageInfo? = null,
    val content: String? = null,
    val score: Float = 0f,
    val pron: Float = 0f,
    val fluency: Float = 0f,
    val integrity: Float = 0f,
    val detail: MutableList<SimpleDetail>? = null,
    val localPath: String? = null,
    val audioUrl: String? = null
)
