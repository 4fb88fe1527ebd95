/*
 * Holds optional feature flags as strings. evaluation and autoread count as on when they equal "1"
 * or are missing.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Support(
    val evaluation: String? = null,
    val tape: String? = null,
    val autoread: String? = null,
) {
    fun supportAutoRead() = (autoread ?: "1") == "1"
    fun supportEvaluation() = (evaluation ?: "1") == "1"
}
