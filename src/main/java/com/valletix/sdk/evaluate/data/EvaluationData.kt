package com.valletix.sdk.evaluate.data

/**
 * One sentence to evaluate (its track and reference text) and, once read, its result.
 */
data class EvaluationData(
    val trackId: Int = 0,
    val refText: String? = null,
    var result: EvalResult? = null
)
