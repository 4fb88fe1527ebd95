/*
 * Receives a page index with its page, which may be null.
 */
package com.renvatec.sdk.bookreader.listener

import com.renvatec.sdk.bookreader.data.BookPage

fun interface BookPageChangeListener {
    fun onBookPageChange(index: Int, bookPage: BookPage?)
}
