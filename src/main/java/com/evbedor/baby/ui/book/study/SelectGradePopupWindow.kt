/*
 * Shows a full-width dropdown of grade names in a three-column grid, highlights the entry equal to
 * gradeName, and hands the tapped entry to func before closing. The arrow in ivSwitch points up
 * once the popup is shown through the one-argument showAsDropDown and points down again whenever
 * dismiss runs, whether from a tap on an item or from a touch outside.
 */
package com.evbedor.baby.ui.book.study

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.PopSelectGradeBinding
import com.evbedor.baby.utils.toPx
import com.evbedor.baby.widget.GridSpacingItemDecoration

class SelectGradePopupWindow(
    val c: Context,
    gradeList: Array<String>,
    private val ivSwitch: ImageView,
    val gradeName: String,
    val func: (String) -> Unit,
) : PopupWindow(c) {
    /**
     * Inflated without a parent, so its root can serve directly as the popup's contentView.
     */
    private val binding = PopSelectGradeBinding.inflate(LayoutInflater.from(c))
    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with isFocusable, this lets a touch outside the popup or the back key dismiss
        // it.
        isOutsideTouchable = true
        isFocusable = true


        val gradientDrawable = GradientDrawable()
        // The radii are four (x, y) pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the top edge stays square and only the bottom corners are rounded.
        gradientDrawable.cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat()
        )
        // Both colour stops are the same colour, so the gradient paints a solid fill.
        gradientDrawable.setColors(intArrayOf(
            c.getColor(R.color.skin_background_inner),
            c.getColor(R.color.skin_background_inner),
        ))
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

        setBackgroundDrawable(gradientDrawable)

        binding.rcvGrade.layoutManager = GridLayoutManager(c, 3)
        // The guard keeps the grid at a single spacing decoration rather than stacking spacing.
        if (binding.rcvGrade.itemDecorationCount == 0) {
            binding.rcvGrade.addItemDecoration(
                GridSpacingItemDecoration(3, 20.toPx(), true)
            )
        }
        val adapter = GradeAdapter()
        binding.rcvGrade.adapter = adapter
        adapter.bindData(true, gradeList.toMutableList())

    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        ivSwitch.setImageResource(R.drawable.svg_arrow_up_soild)
    }
    override fun dismiss() {
        super.dismiss()
        ivSwitch.setImageResource(R.drawable.svg_arrow_down_soild)
    }

    private inner class GradeAdapter: BaseArrayRecyclerAdapter<String>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: String, position: Int) {
            val tvGrade = holder.obtainView<TextView>(R.id.tvGrade)
            tvGrade.text = t
            // Exact string match, so every entry equal to gradeName is highlighted.
            if (gradeName == t) {
                tvGrade.setBackgroundResource(R.drawable.round_r40_light_green)
                tvGrade.setTextColor(Color.WHITE)
            } else {
                // Both branches set the background and the text colour, because a recycled holder
                // may still carry the highlighted style.
                tvGrade.background = c.getDrawable(R.drawable.skin_rect_outer_30)
                tvGrade.setTextColor(c.getColor(R.color.skin_text_color_1))
            }
            // func receives the grade before dismiss runs; dismiss then also resets the arrow.
            holder.itemView.setOnClickListener {
                func.invoke(t)
                dismiss()
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_pop_select_grade
        }

    }
}
