package com.renvatec.sdk.bookreader.widget.reader

import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.BookPage

/**
 * The reader's state that its views and data read without a view model: the mode tracks play in
 * and the page shown. BookVM keeps them.
 */
object GlobalParams {
    @JvmStatic
    var trackMode: TrackMode = TrackMode.NORMAL

    @JvmStatic
    var currentPage: BookPage? = null
}

/** True when this page (or the spread holding it) is the one shown. */
fun BookPage.isCurrentPagePosition(): Boolean =
    GlobalParams.currentPage?.let { it.isContainPage(this) || isContainPage(it) } ?: false
