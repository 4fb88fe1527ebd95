/*
 * Shows a popup with rounded corners that offers two choices and reports the pick to the caller.
 * The constructor inflates the layout, builds the background and wires each option to call the
 * callback with a fixed position and then dismiss the popup.
 */
package com.evbedor.baby.ui.dictation.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

import com.evbedor.baby.R
import com.evbedor.baby.databinding.PopWordDictationSwitchBinding
import com.evbedor.baby.utils.toPx

class WordDictationSwitchPopupWindow(val c: Context, val onItemClickListener: ((position: Int) -> Unit)) : PopupWindow(c) {
    private var binding: PopWordDictationSwitchBinding

    init {
        binding = PopWordDictationSwitchBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root

        val drawable =
            GradientDrawable()
        // Radii are given as x/y pairs for each corner, clockwise from top-left, so every corner
        // uses 16 dp converted to pixels except the square top-right one.
        drawable.cornerRadii = floatArrayOf(
            16.toPx().toFloat(),
            16.toPx().toFloat(),  //上左
            0.0f,
            0.0f,  //上右
            16.toPx().toFloat(),
            16.toPx().toFloat(),  //下右
            16.toPx().toFloat(),
            16.toPx().toFloat()
        ) //下左
        drawable.setColor(c.getColor(R.color.skin_background_inner))
        drawable.gradientType = GradientDrawable.RECTANGLE
        setBackgroundDrawable(drawable)
        (c as Activity).window.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        (c as Activity).window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        // The online option reports 1 and the paper option reports 0, and the callback runs before
        // the popup is dismissed.
        binding.tvOnline.setOnClickListener {
            onItemClickListener(1)
            dismiss()
        }
        binding.tvPaper.setOnClickListener {
            onItemClickListener(0)
            dismiss()
        }
    }

}
