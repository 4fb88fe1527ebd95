package com.renvatec.sdk.nb_tools

import android.graphics.RectF
import android.os.SystemClock
import android.view.View

/**
 * View helpers of the SDK: show/hide, the view's rect in its parent, and a click guard.
 */
object NBViewKt {
    private const val FAST_CLICK_INTERVAL = 500L

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    /**
     * The view's bounds in its parent, translation included.
     */
    fun View.getViewRectF(): RectF =
        RectF(left + translationX, top + translationY, right + translationX, bottom + translationY)

    /**
     * Runs [action] on a click, dropping clicks that come within 500 ms of the last one.
     */
    fun View.limitFastClick(action: (View) -> Unit) {
        var last = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= FAST_CLICK_INTERVAL) {
                last = now
                action(it)
            }
        }
    }
}
