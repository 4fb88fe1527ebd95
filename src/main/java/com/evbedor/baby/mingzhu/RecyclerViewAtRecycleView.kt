/*
 * A RecyclerView meant to sit inside another scrolling list. On each finger-down it asks its
 * ancestors not to intercept, so the rest of that gesture stays with this list.
 */
package com.evbedor.baby.mingzhu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 放在另一个列表里的列表：按下时让外层列表不拦截，滑动先归自己
 */
class RecyclerViewAtRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Parent ViewGroups clear this request at the start of each new gesture, so it has to be
        // made again on every ACTION_DOWN.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
