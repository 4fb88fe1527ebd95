/*
 * Adds the vertical scroll distance consumed by children to scrollY after each nested scroll pass;
 * refreshBoxHeight is only read for logging.
 */
package com.evbedor.baby.main

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollYTrackingConnection(
    private val scrollY: MutableState<Float>,
    private val refreshBoxHeight: MutableState<Int>
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Adds consumed.y rather than available.y, so only distance the content really moved is
        // counted. Returning the default result consumes nothing.
        scrollY.value += consumed.y
        Log.e("scrollY", "${scrollY.value}  ${refreshBoxHeight.value}")
        return super.onPostScroll(consumed, available, source)
    }
}
