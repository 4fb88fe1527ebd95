/*
 * Binds program chapter items into rows with title, formatted date, audio duration, file size and
 * hit count, all taken as given from each item.
 */
package com.evbedor.baby.mingzhu.adapter

import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.utils.TimeUtils

class MingzhuChapterAdapter : BaseArrayRecyclerAdapter<ProgramDetailItem>() {

  override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramDetailItem, position: Int) {
    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
    val tvDate = holder.obtainView<TextView>(R.id.tvDate)
    val tvDuration = holder.obtainView<TextView>(R.id.tvDuration)
    val tvSize = holder.obtainView<TextView>(R.id.tvSize)
    val tvHits = holder.obtainView<TextView>(R.id.tvHits)

    tvTitle.text = t.title
    tvDate.text = TimeUtils.getFormatTime(t.dateline)
    // A duration of exactly "0" is shown blank; any other value, including an empty one, is shown
    // unchanged.
    tvDuration.text = if ("0" == t.mp3len) "" else "${t.mp3len}"
    // The size is printed with an M suffix and no rounding or unit conversion.
    tvSize.text = "${t.mp3size}M"
    tvHits.text = t.hits
  }

  override fun bindView(viewType: Int): Int = R.layout.item_mingzhu_chapter
}
