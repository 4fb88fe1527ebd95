/*
 * Runs continue-reading mode by starting three view-model flows, each handled by a collector that
 * starts or stops reading, and by giving the base helper this mode, its exit action and the
 * continueReadingTracks list.
 */
package com.renvatec.sdk.bookreader.helper

import androidx.lifecycle.lifecycleScope

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.data.TrackInfo

import kotlinx.coroutines.launch

class ContinueReadingHelper(activity: BookReaderActivity) : BaseReadingHelper(activity) {

    /**
     * All three collectors run in separate coroutines on the activity's lifecycle scope, so they
     * stop with it; the base class is initialized first, so viewModel is available here.
     */
    init {
        activity.lifecycleScope.launch {
            viewModel.currentTrackModeFlow.collect(ContinueReadingModeCollector(this@ContinueReadingHelper))
        }
        activity.lifecycleScope.launch {
            viewModel.trackContainerEmptyClickFlow.collect(ContinueReadingProcessCollector(this@ContinueReadingHelper))
        }
        activity.lifecycleScope.launch {
            viewModel.componentLifecycleFlow.collect(ContinueReadingSettingCollector(this@ContinueReadingHelper))
        }
    }

    override fun readingMode() = TrackMode.CONTINUE_READING

    override fun exit() {
        viewModel.exitContinueReadingMode()
    }

    override fun getTrackList(): List<TrackInfo> = viewModel.continueReadingTracks
}
