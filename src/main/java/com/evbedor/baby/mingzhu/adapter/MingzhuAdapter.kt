/*
 * Binds program menu entries into rows with a thumbnail loaded from lmpic, the catname as title,
 * the intro as subtitle and the chapter count.
 */
package com.evbedor.baby.mingzhu.adapter

import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MingzhuAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {

  override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
    val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
    val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
    val tvNum = holder.obtainView<TextView>(R.id.tvNum)
    val tvAd = holder.obtainView<TextView>(R.id.tvAd)

    // The count is printed with a fixed suffix, so a count of 0 still shows.
    tvNum.text = "${t.num}章"
    // Image loading goes through the shared Images instance rather than into the view directly.
    Images.getInstance().display(t.lmpic, ivThumb)
    tvTitle.text = t.catname
    tvSubtitle.text = t.intro
  }

  override fun bindView(viewType: Int): Int = R.layout.item_mingzhu
}
