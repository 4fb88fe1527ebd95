/*
 * Returns SUBJECT_ENGLISH for every category string passed in.
 */
package com.renvatec.sdk.bookreader.data

object SubjectHelper {
    fun getBookSubject(category_lesson: String): BookSubject {
        return BookSubject.SUBJECT_ENGLISH
    }
}
