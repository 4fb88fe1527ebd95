/*
 * Binds system messages into a list of message rows and date-separator rows, in the same way as
 * the interaction adapter. Here a date row is marked by id equal to 0, not by a null id.
 * getItemViewType supplies the kind, bindView maps it to a layout, and onBindHolder repeats the
 * check to pick the views. A message row may have no thumbnail, so the image view is shown or
 * hidden for each bind.
 */
package com.evbedor.baby.message.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.message.entity.SystemMsgItem
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class SystemMsgAdapter : BaseArrayRecyclerAdapter<SystemMsgItem>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SystemMsgItem, position: Int) {
        val type = getItemViewType(position)
        if (type == 0) {
            val vRedDot = holder.obtainView<View>(R.id.vRedDot)
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvDesc = holder.obtainView<TextView>(R.id.tvDesc)
            val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)
            holder.bindChildClick(tvDetail)

            // Only new == 1 shows the dot. Setting both states clears whatever a recycled holder
            // showed for an earlier item.
            vRedDot.visibility = if (t.new == 1) View.VISIBLE else View.GONE
            // A null or empty img hides the thumbnail.
            if (TextUtils.isEmpty(t.img)) {
                ivThumb.visibility = View.GONE
            } else {
                // VISIBLE must be set again because a reused holder may still carry GONE from an
                // item that had no image.
                ivThumb.visibility = View.VISIBLE
                Images.getInstance().display(t.img, ivThumb)
            }
            tvTitle.text = t.title
            tvDesc.text = t.intro
        } else {
            val tvDate = holder.obtainView<TextView>(R.id.tvDate)
            // Date rows use only dateline. Every other field of a separator item is ignored.
            tvDate.text = TimeUtils.getChiniseFormatTime(t.dateline)
        }
    }

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_system_message else R.layout.item_message_time
    }

    // Items with id 0 are date separators
    override fun getItemViewType(position: Int): Int {
        // For example, id 0 gives 1 (date layout), and id 12 gives 0 (message layout).
        return if (data[position].id == 0) 1 else 0
    }
}
