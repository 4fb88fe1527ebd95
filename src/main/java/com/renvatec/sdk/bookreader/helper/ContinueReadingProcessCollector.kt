/*
 * Stops reading only when a true value arrives while the helper's inProcess() holds; false values
 * change nothing.
 */
package com.renvatec.sdk.bookreader.helper

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueReadingProcessCollector(private val helper: ContinueReadingHelper) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && helper.inProcess()) {
            helper.stopReading()
        }
    }
}
