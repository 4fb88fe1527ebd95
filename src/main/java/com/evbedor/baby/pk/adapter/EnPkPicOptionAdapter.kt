/*
 * Binds picture answer options into a list, loading each option's image and tinting its card by
 * the option's status. The adapter supplies the row layout through bindView and fills each row in
 * onBindHolder, so callers change an option's mutable status and rebind the row to show a result.
 */
package com.evbedor.baby.pk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.EnPkOption
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class EnPkPicOptionAdapter(private val context: Context) : BaseArrayRecyclerAdapter<EnPkOption>() {
    var answerIndex = 0

    override fun bindView(viewType: Int): Int {
        return R.layout.item_en_pk_pic_option
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        entity: EnPkOption,
        position: Int
    ) {
        val optionLayout = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.pkOption)
        val pic = holder.obtainView<RoundedImageView>(R.id.ivOption)
        val ivResult = holder.obtainView<ImageView>(R.id.ivResult)
        Images.getInstance().display(entity.option, pic)
        // Status 1 shows the right mark on a green background and 2 shows the error mark on red,
        // while any other value, such as 0, hides the mark and restores the neutral background.
        when (entity.status) {
            1 -> {
                optionLayout.bgColor = ContextCompat.getColor(context, R.color.green_light)
                ivResult.setImageResource(R.drawable.svg_pk_right)
                ivResult.visibility = View.VISIBLE
            }
            2 -> {
                optionLayout.bgColor = ContextCompat.getColor(context, R.color.red_light)
                ivResult.setImageResource(R.drawable.svg_pk_error)
                ivResult.visibility = View.VISIBLE
            }
            else -> {
                optionLayout.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                // INVISIBLE rather than GONE keeps the icon's space in the layout, and setting it
                // here clears a mark left over from a recycled row.
                ivResult.visibility = View.INVISIBLE
            }
        }
    }
}
