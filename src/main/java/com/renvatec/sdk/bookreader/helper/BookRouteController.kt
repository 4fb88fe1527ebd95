package com.renvatec.sdk.bookreader.helper

import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.bookreader.data.EmptyBookPage
import com.renvatec.sdk.bookreader.widget.reader.GlobalParams

object BookRouteController {
    /** The page shown now; an empty page before the book is shown. */
    @JvmStatic
    fun getUsePage(): BookPage = GlobalParams.currentPage ?: EmptyBookPage()
}
