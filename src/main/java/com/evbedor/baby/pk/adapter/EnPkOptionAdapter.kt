/*
 * Binds the answer options of a PK question and styles each one by its status. Status 1 gets a
 * green background, white text and the right mark. Status 2 gets a red background, white text and
 * the wrong mark. Any other status gets the neutral background and text color with no mark. The
 * status is read only at bind time, so a changed status shows only after the row is rebound.
 */
package com.evbedor.baby.pk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.EnPkOption
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout

class EnPkOptionAdapter (private val context: Context ): BaseArrayRecyclerAdapter<EnPkOption>(){

    var answerIndex = 0

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: EnPkOption, position: Int) {
        val pkOption = holder.obtainView(R.id.pkOption) as DrawableBackgroundConstraintLayout
        val tvOption = holder.obtainView(R.id.tvOption) as TextView
        val ivResult = holder.obtainView(R.id.ivResult) as ImageView

        tvOption.text = t.option
        // Every branch sets both the background and the text color, so a recycled row never keeps
        // an earlier option's coloring.
        when(t.status){
            1-> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.green_light)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.white))
                ivResult.setImageResource(R.drawable.ic_hearing_working_right)
                ivResult.visibility = View.VISIBLE
            }
            2-> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.red_light)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.white))
                ivResult.setImageResource(R.drawable.ic_hearing_working_error)
                ivResult.visibility = View.VISIBLE
            }

            else->{
                pkOption.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
                // INVISIBLE rather than GONE keeps the mark's space in the layout, so the option's
                // size stays the same whether or not a result is shown.
                ivResult.visibility = View.INVISIBLE
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_yuwem_pk_question_option
    }

}
