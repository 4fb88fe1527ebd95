/*
 * Binds text answer options for a math PK question. Each option's status sets its look: 1 draws a
 * green background with the right icon, 2 a red one with the error icon, and anything else uses
 * the neutral skin colors with the icon hidden. The option text goes through MathTextUtils, so
 * LaTeX content displays as math.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.EnPkOption
import com.evbedor.baby.ui.math.MathTextUtils
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout

class MathPkOptionAdapter(private val context: Context) : BaseArrayRecyclerAdapter<EnPkOption>() {
    var answerIndex = 0

    override fun bindView(viewType: Int): Int {
        return R.layout.item_yuwem_pk_question_option
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: EnPkOption, position: Int) {
        val pkOption = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.pkOption)
        val tvOption = holder.obtainView<TextView>(R.id.tvOption)
        val ivResult = holder.obtainView<ImageView>(R.id.ivResult)


        // Every branch sets both the background and the text color, so a recycled holder cannot
        // keep a previous option's highlight.
        when (t.status) {
            1 -> {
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
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the
                // same whether or not a result is shown.
                ivResult.visibility = View.INVISIBLE
            }
        }

        MathTextUtils.setLaTeXStr(tvOption, t.option)

    }

}
