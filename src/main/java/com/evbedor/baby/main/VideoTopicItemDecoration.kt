package com.evbedor.baby.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.utils.toPx

/**
 * Spaces the two columns of the dubbing topics: 5dp on each inner side, 10dp below each row.
 */
internal class VideoTopicItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position % 2 == 0) outRect.right = 5.toPx() else outRect.left = 5.toPx()
        outRect.bottom = 10.toPx()
    }
}
