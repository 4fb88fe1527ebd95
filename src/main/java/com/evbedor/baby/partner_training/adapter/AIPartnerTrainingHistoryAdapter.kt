/*
 * Fills each row of a training history list from an AITrainingHistory record: a date header,
 * title, score, time span and colours set by the score.
 */
package com.evbedor.baby.partner_training.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.partner_training.entity.AITrainingHistory
import com.evbedor.baby.utils.TimeUtils

class AIPartnerTrainingHistoryAdapter(private val context: Context) : BaseArrayRecyclerAdapter<AITrainingHistory>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITrainingHistory, position: Int) {
        val tvDate = holder.obtainView(R.id.tvDate) as TextView
        val tv1 = holder.obtainView(R.id.tv1) as TextView
        val tv2 = holder.obtainView(R.id.tv2) as TextView
        val tv3 = holder.obtainView(R.id.tv3) as TextView
        val tv4 = holder.obtainView(R.id.tv4) as TextView
        val tv5 = holder.obtainView(R.id.tv5) as TextView
        val formatTime = TimeUtils.getFormatTime(t.dateline)
        tvDate.text = formatTime
        tv1.text = t.title_cn
        tv2.text = t.point.toString()
        // Scores of 60 and up turn tv2 and tv5 green, lower ones red, so 60 is green and 59 is
        // red. Both branches set a colour, so a recycled row never keeps the previous record's
        // colour.
        if (t.point >= 60) {
            tv2.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
            tv5.setTextColor(ContextCompat.getColor(context, R.color.green_neutral))
        } else {
            tv2.setTextColor(ContextCompat.getColor(context, R.color.red_neutral))
            tv5.setTextColor(ContextCompat.getColor(context, R.color.red_neutral))
        }
        // The start time is dateline minus used_time. With dateline 1000 and used_time 300, the
        // row shows 700 to 1000, each formatted by getFormatHHmmss.
        tv3.text = "${TimeUtils.getFormatHHmmss(t.dateline.minus(t.used_time))}-${TimeUtils.getFormatHHmmss(t.dateline)}"
        // A header shows on the first row and wherever the formatted date differs from the
        // previous item's. Same-day items are grouped only if they sit next to each other.
        if (position == 0) {
            tvDate.visibility = View.VISIBLE
        } else if (position > 0 && formatTime != TimeUtils.getFormatTime(getItem(position - 1)!!.dateline)) {
            tvDate.visibility = View.VISIBLE
        } else {
            tvDate.visibility = View.GONE
        }
    }


    override fun bindView(viewType: Int): Int {
        return R.layout.item_ai_partner_training_history
    }
}
