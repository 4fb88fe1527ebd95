/*
 * Binds category entries into rows with a thumbnail from img, the item count, the channel as title
 * and short_intro as subtitle.
 */
package com.evbedor.baby.mingzhu.adapter

import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.mingzhu.entity.MingzhuCategory
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MingzhuCategoryAdapter : BaseArrayRecyclerAdapter<MingzhuCategory>() {

  override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MingzhuCategory, position: Int) {
    val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
    val tvNum = holder.obtainView<TextView>(R.id.tvNum)
    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
    val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)

    Images.getInstance().display(t.img, ivThumb)
    // The count always gets the suffix, even when zero.
    tvNum.text = "${t.num}篇"
    tvTitle.text = t.channel
    // Only short_intro is shown here, while intro and catid on the entity go unused by this
    // adapter.
    tvSubtitle.text = t.short_intro
  }

  override fun bindView(viewType: Int): Int = R.layout.item_mingzhu_category
}
