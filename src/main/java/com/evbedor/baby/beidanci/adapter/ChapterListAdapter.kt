/*
 * Binds a three-column grid of chapter entries. An item with cid 0 is a unit title spanning a
 * whole row, and any other item is a level tile. A tile with a positive flower shows one to three
 * filled stars. A starless tile shows either a green in-progress marker, if its position equals
 * currentStudy, or a lock. currentStudyPosition sets that position and should run before binding;
 * otherwise position 0 is treated as current. Attaching requires a GridLayoutManager.
 */
package com.evbedor.baby.beidanci.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.Child
import com.evbedor.baby.utils.toPx

class ChapterListAdapter : BaseArrayRecyclerAdapter<Child>() {
    /**
     * Adapter position of the tile being studied. It starts at 0 and is overwritten by
     * currentStudyPosition.
     */
    var currentStudy = 0
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Child, position: Int) {
        // The view type is the item's cid, so 0 means a title whose root view is itself a
        // TextView. Any nonzero cid takes the tile branch.
        when (getItemViewType(position)) {
            0 -> (holder.itemView as TextView).text = t.unit_name
            else -> {
                (holder.obtainView(R.id.tvName) as TextView).text = "第 ${t.partid} 关"
                (holder.obtainView(R.id.tvWordCount) as TextView).text = "${t.word_num}个单词"
                (holder.obtainView(R.id.tvReview) as TextView).visibility = if (t.type == 1) View.VISIBLE else View.GONE
                val ivStar1 = holder.obtainView(R.id.ivStar1) as ImageView
                val ivStar2 = holder.obtainView(R.id.ivStar2) as ImageView
                val ivStar3 = holder.obtainView(R.id.ivStar3) as ImageView

                val groupStar = holder.obtainView(R.id.groupStar) as Group
                val tvStatus = holder.obtainView(R.id.tvStatues) as TextView
                // Any positive flower hides the status text and shows the star group. Zero or
                // negative shows the status instead.
                if (t.flower > 0) {
                    groupStar.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                    // Flower 1, 2 or 3 fills that many stars from the left. For example, flower 2
                    // fills stars one and two and leaves the third unfilled.
                    when (t.flower) {
                        3 -> {
                            ivStar1.setImageResource(R.drawable.img_star_sel)
                            ivStar2.setImageResource(R.drawable.img_star_sel)
                            ivStar3.setImageResource(R.drawable.img_star_sel)
                        }
                        2 -> {
                            ivStar1.setImageResource(R.drawable.img_star_sel)
                            ivStar2.setImageResource(R.drawable.img_star_sel)
                            ivStar3.setImageResource(R.drawable.img_star_unsel)
                        }
                        1 -> {
                            ivStar1.setImageResource(R.drawable.img_star_sel)
                            ivStar2.setImageResource(R.drawable.img_star_unsel)
                            ivStar3.setImageResource(R.drawable.img_star_unsel)
                        }
                    }
                } else {
                    groupStar.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                    // Only the starless tile at currentStudy is labelled as in progress. Every
                    // other starless tile gets empty text and a lock icon.
                    if (position == currentStudy) {
                        tvStatus.text = "正在学习"
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(tvStatus.context, R.drawable.svg_location_green),
                                null,
                                null,
                                null
                        )
                    } else {
                        tvStatus.text = ""
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(tvStatus.context, R.drawable.svg_lock_dark),
                                null,
                                null,
                                null
                        )
                    }
                }
            }
        }


    }

     /**
      * Finds the first tile (cid above 0) with flower below 1, stores its index in currentStudy
      * and returns it. If none qualifies, each pass sets currentStudy to the last index, e.g. 5
      * for six items. For an empty list the loop never runs and the previous currentStudy is
      * returned unchanged.
      */
     fun currentStudyPosition(mData: MutableList<Child>): Int {
        mData.forEachIndexed { index, child ->
            if (child.cid > 0 && child.flower < 1) {
                currentStudy = index
                return index
            }
            currentStudy = mData.size -1
        }
        return currentStudy
    }


    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_recite_words_chapter_list_title else R.layout.item_recite_words_chapter_list
    }

    /**
     * Using cid directly as the view type is what bindView, the span lookup and the decoration all
     * compare against 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(position).cid
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws if the RecyclerView has no GridLayoutManager.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // Titles take 3 spans and tiles 1, so on a three-column grid each unit title fills a row
        // by itself.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == 0) 3 else 1
            }
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Titles get 18 on top, converted through toPx, instead of 6, which separates each
                // unit from the tiles above it. All other sides are 6.
                if (getItemViewType(childAdapterPosition) == 0) {
                    outRect.set(6.toPx(), 18.toPx(), 6.toPx(), 6.toPx())
                } else {
                    outRect.set(6.toPx(), 6.toPx(), 6.toPx(), 6.toPx())
                }
            }
        })
    }
}
