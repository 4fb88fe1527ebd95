package com.renvatec.sdk.bookreader.delegate

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.helper.ContinueReadingHelper
import com.renvatec.sdk.bookreader.helper.RepeatReadingHelper

/**
 * The continuous and the repeat reading of the reader's screen.
 */
interface IReadingHelper {
    fun getContinueReadingHelper(): ContinueReadingHelper

    fun getRepeatReadingHelper(): RepeatReadingHelper

    fun initReadingHelper(activity: BookReaderActivity)
}
