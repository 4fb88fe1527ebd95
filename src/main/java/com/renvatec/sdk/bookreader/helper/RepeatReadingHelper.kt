/*
 * The repeat-reading version of the reading helper: it starts one collector on the view model's
 * repeat-read scope flow and reports REPEAT_READING as its mode.
 */
package com.renvatec.sdk.bookreader.helper

import androidx.lifecycle.lifecycleScope

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.TrackInfo

import kotlinx.coroutines.launch

class RepeatReadingHelper(activity: BookReaderActivity) : BaseReadingHelper(activity) {

    init {
        activity.lifecycleScope.launch {
            viewModel.repeatReadScopeTrackFlow.collect(RepeatReadingTrackCollector(this@RepeatReadingHelper))
        }
    }

    override fun readingMode(): TrackMode = TrackMode.REPEAT_READING

    override fun exit() {
        viewModel.exitRepeatReadingMode()
    }

    /**
     * Always returns an empty list, while the continue-reading helper returns the view model's
     * continueReadingTracks.
     */
    override fun getTrackList(): List<TrackInfo> = emptyList()

}
