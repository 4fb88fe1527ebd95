package com.evbedor.baby.photo.diandu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.utils.toPx

/**
 * Spacing of the page grid of a photo book: 5dp around each page.
 */
class PageItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 5.toPx()
        outRect.right = 5.toPx()
        outRect.top = 5.toPx()
        outRect.bottom = 5.toPx()
    }
}
