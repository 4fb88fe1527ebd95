/*
 * Binds a match's rule entries into a list, each with a title and content. The constructor's type
 * picks one of three sets of title gradient and text colors, which are applied on every bind
 * before the text is set.
 */
package com.evbedor.baby.pk.adapter

import android.graphics.Color
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.mathpk.entity.PkRuler
import com.evbedor.baby.widget.DrawableBackgroundText

class EnPkRulesAdapter(private val type: Int) : BaseArrayRecyclerAdapter<PkRuler.It>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_yuwen_pk_rules
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        entity: PkRuler.It,
        position: Int
    ) {
        val tvTitle = holder.obtainView<DrawableBackgroundText>(R.id.tvTitle)
        val tvContent = holder.obtainView<TextView>(R.id.tvContent)
        // Types 1, 2 and 3 each set a gradient start, a gradient end and a title text color. Any
        // other type skips this block, so the title keeps the colors from the layout or from the
        // row's earlier bind.
        when (type) {
            1 -> {
                tvTitle.startColor = Color.parseColor("#FFAA46")
                tvTitle.endColor = Color.parseColor("#FFE457")
                tvTitle.setTextColor(Color.parseColor("#994900"))
            }
            2 -> {
                tvTitle.startColor = Color.parseColor("#87C1FF")
                tvTitle.endColor = Color.parseColor("#8EF1FF")
                tvTitle.setTextColor(Color.parseColor("#135EC8"))
            }
            3 -> {
                tvTitle.startColor = Color.parseColor("#EAED4B")
                tvTitle.endColor = Color.parseColor("#6DF157")
                tvTitle.setTextColor(Color.parseColor("#038C00"))
            }
        }
        tvTitle.text = entity.title
        tvContent.text = entity.content
    }
}
