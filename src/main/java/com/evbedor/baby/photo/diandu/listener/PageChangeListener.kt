/*
 * Reports page changes for a RecyclerView paged by a PagerSnapHelper: once scrolling settles, it
 * asks the snap helper for the snapped child, turns it into an adapter position and calls the
 * callback only when that position differs from the last one reported.
 */
package com.evbedor.baby.photo.diandu.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PageChangeListener(
    private val snapHelper: PagerSnapHelper,
    private val onPageChanged: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, so the first snapped position found, including 0, always triggers the
     * callback.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the idle state is handled, so positions passed during a drag or fling never reach
        // the callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val snapView = snapHelper.findSnapView(layoutManager)
                snapView?.let {
                    val position = layoutManager.getPosition(it)
                    if (lastPosition != position) {
                        lastPosition = position
                        onPageChanged(position)
                    }
                }
            }
        }
    }
}
