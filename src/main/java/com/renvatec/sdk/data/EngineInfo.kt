package com.renvatec.sdk.data

/**
 * The evaluation engine a book uses.
 */
data class EngineInfo(
    val engine_type: String? = null,
    val app_key: String? = null
)
