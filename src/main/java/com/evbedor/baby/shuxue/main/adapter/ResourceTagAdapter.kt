/*
 * Binds each Resource into an item_resource_tag row as a tag whose text and background colors
 * follow its checked flag. The context is kept only to resolve those colors.
 */
package com.evbedor.baby.shuxue.main.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.widget.DrawableBackgroundText
import com.evbedor.baby.yuwen.main.entity.Resource

class ResourceTagAdapter(private val context: Context) : BaseArrayRecyclerAdapter<Resource>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Resource, position: Int) {
        val tvTag = holder.obtainView(R.id.tvTag) as DrawableBackgroundText
        tvTag.text = t.title
        // Checked tags get the green_light text and green_percent_12 background, and unchecked
        // tags get the skin text and outer background colors. Both branches set both colors, and
        // that matters because a recycled row would otherwise keep the colors of the tag it showed
        // before.
        if (t.checked) {
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.green_light))
            tvTag.bgColor = ContextCompat.getColor(context, R.color.green_percent_12)
        } else {
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
            tvTag.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_resource_tag
    }
}
