package com.renvatec.sdk.bookreader.data

/**
 * The book itself: ids, name, subject and author.
 */
data class BookInfo(
    val bookId: String? = null,
    val bookName: String? = null,
    val bookOfficialId: String? = null,
    val authorName: String? = null,
    val category_lesson: String? = null
)
