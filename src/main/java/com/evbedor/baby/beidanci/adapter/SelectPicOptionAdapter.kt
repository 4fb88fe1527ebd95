/*
 * Renders picture answer choices for a practice question as list rows, one Option per row. The
 * option_en value is passed to the image loader as the picture source instead of being shown as
 * text. Status then sets the background colour and the right-or-wrong icon.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.Option
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class SelectPicOptionAdapter(val context: Context, val type: Int) :
    BaseArrayRecyclerAdapter<Option>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Option, position: Int) {
        val bg = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.bg)
        val ivRight = holder.obtainView<ImageView>(R.id.ivRight)

        val ivOption = holder.obtainView<RoundedImageView>(R.id.ivOption)
        Images.getInstance().display(t.option_en, ivOption)
        // status: 0 unanswered, 1 right, 2 wrong
        when (t.status) {
            // Status 0 clears the icon and restores the neutral background, so a recycled row does
            // not keep a previous answer's mark. INVISIBLE rather than GONE keeps the icon's
            // space, so the row layout does not shift between states.
            0 -> {
                bg.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                ivRight.visibility = View.INVISIBLE
                ivRight.setImageResource(0)
            }
            1 -> {
                ivRight.visibility = View.VISIBLE
                bg.bgColor = ContextCompat.getColor(context, R.color.green_light)
                ivRight.setImageResource(R.drawable.svg_right)
            }
            2 -> {
                ivRight.visibility = View.VISIBLE
                bg.bgColor = ContextCompat.getColor(context, R.color.red_neutral)
                ivRight.setImageResource(R.drawable.svg_error)
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_pic_option
    }
}
