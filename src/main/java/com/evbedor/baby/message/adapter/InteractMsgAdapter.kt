/*
 * Binds interaction messages into a list that mixes message rows with date-separator rows.
 * getItemViewType sorts each item by whether its id is null, bindView turns that kind into a
 * layout, and onBindHolder asks for the kind again to choose which views to fill. All three must
 * use the same 0/1 meaning, or a holder would be filled with views its layout lacks.
 */
package com.evbedor.baby.message.adapter

import android.view.View
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.message.entity.InteractMsgItem
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class InteractMsgAdapter : BaseArrayRecyclerAdapter<InteractMsgItem>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: InteractMsgItem, position: Int) {
        // The kind is read again from the item, so it matches the holder's layout only while the
        // item's id stays null or non-null as it was when that holder was created.
        val type = getItemViewType(position)
        if (type == 0) {
            val ivAvatar = holder.obtainView<RoundedImageView>(R.id.ivAvatar)
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            val tvContent = holder.obtainView<TextView>(R.id.tvContent)
            val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)
            val root = holder.obtainView<View>(R.id.vRedDot)

            holder.bindChildClick(tvDetail)
            Images.getInstance().display(t.icon, ivAvatar)
            tvName.text = t.userName
            tvContent.text = t.msgTitle
            // Only new == 1 shows the dot, and any other value hides it. Both branches are set
            // because recycled holders keep the last visibility.
            root.visibility = if (t.new == 1) View.VISIBLE else View.GONE
        } else {
            val tvDate = holder.obtainView<TextView>(R.id.tvDate)
            tvDate.text = TimeUtils.getChiniseFormatTime(t.dateline)
        }
    }

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_interact_message else R.layout.item_message_time
    }

    // Items without an id are date separators
    override fun getItemViewType(position: Int): Int {
        // For example, id "57" gives 0 (message layout), and id null gives 1 (date layout).
        return if (data[position].id == null) 1 else 0
    }
}
