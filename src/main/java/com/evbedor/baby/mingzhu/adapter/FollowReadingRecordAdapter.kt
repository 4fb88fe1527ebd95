/*
 * Binds one follow-reading history record per row: its title, category name, score, elapsed time
 * and date. The score is colored by a pass threshold. A swipe menu holds a delete action.
 */
package com.evbedor.baby.mingzhu.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baoyz.swipemenulistview.SwipeMenuLayout
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistory
import com.evbedor.baby.utils.TimeUtils

class FollowReadingRecordAdapter : BaseArrayRecyclerAdapter<MingzhuFollowReadingHistory>() {

  override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MingzhuFollowReadingHistory, position: Int) {
    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
    val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
    val tvUsedTime = holder.obtainView<TextView>(R.id.tvUsedTime)
    val tvDate = holder.obtainView<TextView>(R.id.tvDate)
    val tvPoint = holder.obtainView<TextView>(R.id.tvPoint)
    val tvDelete: TextView = holder.obtainView<TextView>(R.id.tvDelete)
    val swipeMenuLayout = holder.obtainView<SwipeMenuLayout>(R.id.swipeMenuLayout)

    swipeMenuLayout.setSwipeDirection(1)
    // The delete view has no click logic here; it goes through the base adapter's child-click
    // binding.
    holder.bindChildClick(tvDelete)

    tvSubtitle.text = t.catname
    tvTitle.text = t.title
    tvPoint.text = "${t.point}分"

    // used_time is split as seconds into whole minutes and leftover seconds. For example, 125
    // gives 2 and 5, shown as 02:05. Minutes are not capped, so 3700 shows as 61:40.
    val minutes = t.used_time / 60
    val seconds = t.used_time - (minutes * 60)
    tvUsedTime.text = String.format("耗时：%02d:%02d", minutes, seconds)

    // A score of 60 or more uses the green color and anything lower uses the red one, so 60 is
    // green and 59 is red.
    tvPoint.setTextColor(
        if (t.point >= 60) ContextCompat.getColor(
            tvPoint.context,
            R.color.green_light
        ) else ContextCompat.getColor(tvPoint.context, R.color.red_neutral)
    )

    tvDate.text = TimeUtils.getChiniseFormatTime(t.dateline)
  }

  override fun bindView(viewType: Int): Int = R.layout.item_follow_reading_record
}
