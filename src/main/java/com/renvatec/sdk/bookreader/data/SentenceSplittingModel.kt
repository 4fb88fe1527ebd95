/*
 * Wraps an Evaluation with a mutable start time and completion and selection flags.
 */
package com.renvatec.sdk.bookreader.data

data class SentenceSplittingModel(
    val evaluation: Evaluation,
    var startDuration: Long=0L,
    var isCompletion: Boolean = false,
    var isSelected: Boolean = false,
)
