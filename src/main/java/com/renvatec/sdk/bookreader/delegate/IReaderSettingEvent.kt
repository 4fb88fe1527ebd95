package com.renvatec.sdk.bookreader.delegate

import com.renvatec.sdk.bookreader.activity.BookReaderActivity

/**
 * Applies the reader's setting changes (eye protection, speed, translation) to its screen.
 */
interface IReaderSettingEvent {
    fun registerReaderSettingEvent(activity: BookReaderActivity)
}
