/*
 * Carries the outcome of requesting a book: an error or the MagicBook.
 */
package com.renvatec.sdk.bookreader.data

data class RequestMagicBookResult(
    val error: Throwable? = null,
    val magicBook: MagicBook? = null
)
