package com.renvatec.sdk.init.manager

import android.widget.FrameLayout
import com.renvatec.sdk.data.PdpSDKBookInfo

/**
 * What the host app may do with the open book.
 */
interface IBookController {
    /** A layer over the reader for the app's own views. */
    fun getCustomContainer(): FrameLayout

    fun getCurrentPageInfo(): PdpSDKBookInfo?

    fun enterContinueReading()

    fun exitContinueReading()

    /** Page numbers of the free trial pages. */
    fun getExperiencePageNoList(): List<String>

    fun closeBook()
}
