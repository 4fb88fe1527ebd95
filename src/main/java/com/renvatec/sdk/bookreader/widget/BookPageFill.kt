@file:JvmName("BookPageFill")

package com.renvatec.sdk.bookreader.widget

import com.renvatec.sdk.bookreader.constant.FillPageType
import com.renvatec.sdk.bookreader.data.BookPage

/**
 * The fill type the page was laid out with: START for a page of the book itself.
 */
val BookPage.recordFillPageType: FillPageType
    get() = fillPageType ?: FillPageType.START
