package com.renvatec.sdk.data

/**
 * The page an evaluation result belongs to.
 */
data class PdpPageInfo(
    val pageId: String? = null,
    val pageNo: String? = null
)
