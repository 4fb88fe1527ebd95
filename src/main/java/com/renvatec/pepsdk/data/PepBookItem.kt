package com.renvatec.pepsdk.data

/**
 * One textbook of the PEP book list.
 */
data class PepBookItem(
    val book_id: String? = null,
    val book_name: String? = null,
    val cover_url: String? = null,
    val subject: String? = null
)
