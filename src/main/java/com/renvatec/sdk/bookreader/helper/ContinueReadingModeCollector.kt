/*
 * On every track-mode value, starts reading if the helper's isTargetReadingMode is true and stops
 * reading otherwise; the emitted value itself is ignored.
 */
package com.renvatec.sdk.bookreader.helper

import com.renvatec.sdk.bookreader.constant.TrackMode

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueReadingModeCollector(private val helper: ContinueReadingHelper) : FlowCollector<TrackMode> {
    override suspend fun emit(value: TrackMode) {
        if (helper.isTargetReadingMode) {
            helper.startReading()
        } else {
            helper.stopReading()
        }
    }
}
