/*
 * Shows a centred dialog when follow-reading is done, 80% of the screen width, on a rounded
 * two-colour gradient. Its two buttons dismiss the dialog and then run funcFinish or funcReport,
 * and the close icon only dismisses.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.evbedor.baby.databinding.DialogAiFollowReadingDoneBinding
import com.evbedor.baby.utils.toPx

class AIFollowReadingDoneDialog(
    private val c: Context,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit
) : Dialog(c) {

    private lateinit var binding: DialogAiFollowReadingDoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiFollowReadingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // 透明背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 这里追加窗口属性
            window.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            // This gradient replaces the transparent background set above as the window's final
            // background. All eight radii are 12 passed through toPx, so every corner is rounded.
            val bg = GradientDrawable().apply {
                setCornerRadii(
                    floatArrayOf(
                        12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                        12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()
                    )
                )
                // With two stops and the default top-to-bottom orientation, the colour blends from
                // the first value to the second down the window.
                setColors(intArrayOf(0xfffafff1.toInt(), 0xffd9f3fb.toInt()))
                setGradientType(GradientDrawable.LINEAR_GRADIENT)
            }
            window.setBackgroundDrawable(bg)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Dismiss runs before the callback here, the reverse of the order in AIChatFinishDialog.
        binding.tvBuy.setOnClickListener {
            dismiss()
            funcFinish()
        }
        binding.tvBuy2.setOnClickListener {
            dismiss()
            funcReport()
        }
    }

}
