/*
 * Binds image answer options. Each option string is loaded as a picture into a rounded image view.
 * Its status colors the tile the same way the text option adapter does: 1 is green with the right
 * icon, 2 is red with the error icon, and anything else is neutral with the icon hidden.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.EnPkOption
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MathPkPicOptionAdapter(private val context: Context) : BaseArrayRecyclerAdapter<EnPkOption>() {
    var answerIndex = 0

    override fun bindView(viewType: Int): Int {
        return R.layout.item_en_pk_pic_option
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: EnPkOption, position: Int) {
        val pkOption = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.pkOption)
        val ivOption = holder.obtainView<RoundedImageView>(R.id.ivOption)
        val ivResult = holder.obtainView<ImageView>(R.id.ivResult)

        Images.getInstance().display(t.option, ivOption)

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            marginStart = 8.toPx()
            marginEnd = 8.toPx()
        }
        // Each branch sets the background explicitly, so recycled tiles do not carry an old result
        // color.
        when (t.status) {
            1 -> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.green_light)
                ivResult.setImageResource(R.drawable.svg_pk_right)
                ivResult.visibility = View.VISIBLE
            }
            2 -> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.red_light)
                ivResult.setImageResource(R.drawable.svg_pk_error)
                ivResult.visibility = View.VISIBLE
            }
            else -> {
                pkOption.bgColor = ContextCompat.getColor(context, R.color.skin_background_outer)
                // INVISIBLE keeps the icon's space reserved, so the tiles stay the same size.
                ivResult.visibility = View.INVISIBLE
            }
        }

    }

}
