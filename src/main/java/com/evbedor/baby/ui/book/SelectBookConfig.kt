/*
 * Stores the selected English, Chinese and math course books for each user in MMKV, each book as a
 * Parcelable under its own key. Every read, save and clear goes through getKey, which appends the
 * current user id. Switching users therefore reads a different set of books, and clearRecord
 * removes only the current user's three entries.
 */
package com.evbedor.baby.ui.book

import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.MMKVUtil

class SelectBookConfig private constructor() {

    companion object {
        /**
         * These are only prefixes: the shown code never uses one without the user suffix.
         */
        const val KEY_BOOK = "KEY_BOOK"
        const val KEY_BOOK_CN = "KEY_BOOK_CN"
        const val KEY_BOOK_MATH = "KEY_BOOK_MATH"

        /**
         * With a user id of 42, KEY_BOOK becomes "KEY_BOOK_42". The id is read again on every call
         * and is not cached.
         */
        private fun getKey(key: String): String {
            return key + "_" + RetrofitMethods.getInstance().userId
        }

        /** The three books as properties, the form the Kotlin callers read them in. */
        val englishBook: CourseBook? @JvmName("englishBook") get() = getEnglishBook()
        val chineseBook: CourseBook? @JvmName("chineseBook") get() = getChineseBook()
        val mathBook: CourseBook? @JvmName("mathBook") get() = getMathBook()

        fun getEnglishBook(): CourseBook? {
            return MMKVUtil.getParcelable(getKey(KEY_BOOK), CourseBook::class.java)
        }

        /**
         * The book is saved under whichever user id is current at the moment of the call.
         */
        fun saveEnglishBook(courseBook: CourseBook?) {
            MMKVUtil.putParcelable(getKey(KEY_BOOK), courseBook)
        }


        fun getChineseBook(): CourseBook? {
            return MMKVUtil.getParcelable(getKey(KEY_BOOK_CN), CourseBook::class.java)
        }

        fun saveChineseBook(courseBook: CourseBook?) {
            MMKVUtil.putParcelable(getKey(KEY_BOOK_CN), courseBook)
        }

        fun getMathBook(): CourseBook? {
            return MMKVUtil.getParcelable(getKey(KEY_BOOK_MATH), CourseBook::class.java)
        }

        fun saveMathBook(courseBook: CourseBook?) {
            MMKVUtil.putParcelable(getKey(KEY_BOOK_MATH), courseBook)
        }

        fun clearRecord() {
            MMKVUtil.removeKey(getKey(KEY_BOOK))
            MMKVUtil.removeKey(getKey(KEY_BOOK_CN))
            MMKVUtil.removeKey(getKey(KEY_BOOK_MATH))
        }

    }
}
