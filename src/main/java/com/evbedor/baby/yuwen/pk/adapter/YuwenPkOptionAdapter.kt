/*
 * Binds answer options for a question. Each option's status picks its background, text color and
 * result icon.
 */
package com.evbedor.baby.yuwen.pk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout
import com.evbedor.baby.yuwen.pk.entity.YuwenPkOption

class YuwenPkOptionAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<YuwenPkOption>() {

    var answerIndex = 0
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: YuwenPkOption, position: Int) {
        val pkOption = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.pkOption)
        val tvOption = holder.obtainView<TextView>(R.id.tvOption)
        val ivResult = holder.obtainView<ImageView>(R.id.ivResult)
        tvOption.text = t.option
        // Status 1 marks the option as right and 2 as wrong. Any other value resets it to neutral,
        // which matters because a recycled row may still carry an earlier result's colors.
        when (t.status) {
            1 -> {
                // 答对了
                pkOption.bgColor = ContextCompat.getColor(context, R.color.green_light)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.white))
                ivResult.setImageResource(R.drawable.ic_hearing_working_right)
                ivResult.visibility = View.VISIBLE
            }
            2 -> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.red_light)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.white))
                ivResult.setImageResource(R.drawable.ic_hearing_working_error)
                ivResult.visibility = View.VISIBLE
            }
            else -> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
                // INVISIBLE rather than GONE keeps the icon's space, so the option text does not
                // shift when a result appears.
                ivResult.visibility = View.INVISIBLE
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_yuwem_pk_question_option
    }
}
