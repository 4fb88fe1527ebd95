/*
 * Handles repeat-read scope pairs: a null pair stops reading, a pair with both ends set clears
 * currentPlayTrack and starts reading, and a pair with only one end set is ignored.
 */
package com.renvatec.sdk.bookreader.helper

import com.renvatec.sdk.bookreader.data.TrackInfo

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class RepeatReadingTrackCollector(private val helper: RepeatReadingHelper) : FlowCollector<Pair<TrackInfo?, TrackInfo?>?> {
    override suspend fun emit(value: Pair<TrackInfo?, TrackInfo?>?) {
        if (value == null) {
            helper.stopReading()
        } else if (value.first != null && value.second != null) {
            helper.currentPlayTrack = null
            helper.startReading()
        }
    }
}
