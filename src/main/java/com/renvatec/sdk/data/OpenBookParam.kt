package com.renvatec.sdk.data

/**
 * Which book to open, and at which page (by page number) when given.
 */
data class OpenBookParam @JvmOverloads constructor(
    val bookId: String,
    val pageNo: String? = null
)
