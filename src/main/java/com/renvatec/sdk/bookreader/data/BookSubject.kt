/*
 * Subjects a book can have; isEnglish returns false for null and for Chinese.
 */
package com.renvatec.sdk.bookreader.data

enum class BookSubject {
    SUBJECT_ENGLISH,
    SUBJECT_CHINESE
}

fun BookSubject?.isEnglish(): Boolean = this == BookSubject.SUBJECT_ENGLISH
