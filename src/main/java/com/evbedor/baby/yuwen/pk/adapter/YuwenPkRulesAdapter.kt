/*
 * Binds the rule entries fetched by YuwenPkRulesAct. Each row has a title and content, and the
 * title's gradient and text color are chosen by the pkType given at construction, so they match
 * the page theme.
 */
package com.evbedor.baby.yuwen.pk.adapter

import android.graphics.Color
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.ui.mathpk.entity.PkRuler
import com.evbedor.baby.widget.DrawableBackgroundText

class YuwenPkRulesAdapter(private val pkType: Int) : BaseArrayRecyclerAdapter<PkRuler.It>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PkRuler.It, position: Int) {
        val tvTitle = holder.obtainView<DrawableBackgroundText>(R.id.tvTitle)
        val tvContent = holder.obtainView<TextView>(R.id.tvContent)

        // pkType is fixed for the adapter's lifetime, so every row gets the same colors. A type
        // outside 0 to 3 leaves the title view's existing colors, and the same happens when a row
        // is rebound.
        when (pkType) {
            0 -> {
                tvTitle.startColor = Color.parseColor("#EAED4B")
                tvTitle.endColor = Color.parseColor("#6DF157")
                tvTitle.setTextColor(Color.parseColor("#038C00"))
            }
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
                tvTitle.startColor = Color.parseColor("#FFA897")
                tvTitle.endColor = Color.parseColor("#FFC5C5")
                tvTitle.setTextColor(Color.parseColor("#B61A1A"))
            }
        }

        tvTitle.text = t.title
        tvContent.text = t.content
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_yuwen_pk_rules
    }

}
