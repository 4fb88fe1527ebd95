/*
 * Handles a subject tap using the fragment's selected book. When dianduSupport is set it opens
 * diandu for that book, otherwise it launches GradeZoneActivity with the book's grade. selectBook
 * must be non-null, since both branches dereference it with !!.
 */
package com.evbedor.baby.main

import android.text.TextUtils
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.login.GradeZoneActivity

internal class SubjectAction(
    private val dianduSupport: Boolean,
    private val fragment: AIHomeFragment,
    private val vm: AIHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        if (dianduSupport) {
            // Fall back to the SDK book id when no new book id is set.
            if (TextUtils.isEmpty(fragment.selectBook!!.sdk_newbookid)) {
                fragment.selectBook!!.sdk_newbookid =
                    fragment.selectBook!!.sdk_bookid
            }
            // Runs after the fallback, so openDiandu receives a book whose sdk_newbookid is filled
            // whenever sdk_bookid is.
            fragment.openDiandu(fragment.selectBook!!, vm)
        } else {
            GradeZoneActivity.launch(
                fragment.context,
                fragment.selectBook!!.grade
            )
        }
    }
}
