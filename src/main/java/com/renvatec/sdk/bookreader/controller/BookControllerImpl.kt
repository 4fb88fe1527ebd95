/*
 * Implements IBookController for a BookReaderActivity: it forwards book queries and
 * continue-reading switches to the activity-scoped BookVM and reads the loaded book from its
 * BookDataProvider.
 */
package com.renvatec.sdk.bookreader.controller

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.data.pageNo
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.data.PdpSDKBookInfo
import com.renvatec.sdk.init.manager.IBookController

class BookControllerImpl(private val activity: BookReaderActivity) : IBookController {

    /**
     * Lazy, since viewModel is declared below and would not yet be set during construction.
     */
    private val bookDataProvider: BookDataProvider by lazy { viewModel.bookDataProvider }

    private val viewModel: BookVM by lazy {
        ViewModelProvider(activity).get(BookVM::class.java)
    }

    private val _customContainer: FrameLayout by lazy {
        FrameLayout(activity)
    }

    override fun getCustomContainer(): FrameLayout {
        return _customContainer
    }


    /**
     * Returns null while no magicBook is loaded, without asking the view model.
     */
    override fun getCurrentPageInfo(): PdpSDKBookInfo? {
        return bookDataProvider.magicBook?.let { viewModel.getPDPSDKBookInfo() }
    }


    override fun enterContinueReading() {
        viewModel.enterContinueReadingMode()
    }

    override fun exitContinueReading() {
        viewModel.exitContinueReadingMode()
    }


    /**
     * Yields an empty list when there is no book or no experience page ids.
     */
    override fun getExperiencePageNoList(): List<String> {
        return bookDataProvider.magicBook?.experiencePageIds?.map { it.pageNo } ?: ArrayList()
    }


    override fun closeBook() {
        activity.finish()
    }


}
