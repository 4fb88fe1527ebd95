/*
 * Shows a dropdown panel of training settings for English visibility, playback speed, font size
 * and auto-translate, and keeps it in step with AITrainingDetailSettingManager and the host
 * AIPartnerTrainingDetailAct. An option click highlights that option within its row container,
 * writes the choice to the manager and asks the activity to refresh. The init block attaches these
 * listeners first and then replays the saved settings through performClick. The restore therefore
 * takes the same path as a user tap, and the activity is notified too. The auto-translate toggle's
 * listener only writes to the manager.
 */
package com.evbedor.baby.partner_training.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.evbedor.baby.R
import com.evbedor.baby.databinding.PopAiPartnerTrainingCustomBinding
import com.evbedor.baby.partner_training.AIPartnerTrainingDetailAct
import com.evbedor.baby.partner_training.manager.AITrainingDetailSettingManager
import com.evbedor.baby.utils.toPx

/**
 * The context must be an AIPartnerTrainingDetailAct. Every option listener casts c to it, and init
 * always clicks one visibility option, so any other context type throws ClassCastException during
 * construction.
 */
class AIPartTrainingSettingPopupWindow(val c: Context) : PopupWindow(c) {
    private var binding = PopAiPartnerTrainingCustomBinding.inflate(
        LayoutInflater.from(c)
    )

    init {
        contentView = binding.getRoot()
        // Full screen width and content height. With outside touch and focus enabled, a tap
        // outside the popup or the back key dismisses it.
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        val colors = intArrayOf(c.getColor(R.color.skin_background_inner), c.getColor(R.color.skin_background_inner))
        val gd = GradientDrawable()
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. The top
        // edge stays square and only the bottom corners round by 12 through toPx. Two equal colors
        // make the gradient a solid fill.
        gd.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat())
        gd.colors = colors
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        setBackgroundDrawable(gd)

        // Visibility options reach the TextView overload of checkOne, which scans lin1.
        binding.tvOption1.setOnClickListener {
            checkOne(binding.tvOption1)
            AITrainingDetailSettingManager.setVisible(true)
            (c as AIPartnerTrainingDetailAct).updateAIEnVisible()
        }
        binding.tvOption2.setOnClickListener {
            checkOne(binding.tvOption2)
            AITrainingDetailSettingManager.setVisible(false)
            (c as AIPartnerTrainingDetailAct).updateAIEnVisible()
        }
        // The checkOne overload is picked by the compile-time type of option5. For a
        // RelativeLayout it scans lin2 and recolors the text inside each option.
        binding.option5.setOnClickListener {
            checkOne(binding.option5)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Slow)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }
        binding.option6.setOnClickListener {
            checkOne(binding.option6)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Standard)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }
        binding.option7.setOnClickListener {
            checkOne(binding.option7)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Fast)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }

        // Font options go through checkFontSizeOne, which scans lin3 and also triggers the
        // activity's font refresh.
        binding.tvOption8.setOnClickListener {
            checkFontSizeOne(binding.tvOption8)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Small)
        }
        binding.tvOption9.setOnClickListener {
            checkFontSizeOne(binding.tvOption9)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Middle)
        }
        binding.tvOption10.setOnClickListener {
            checkFontSizeOne(binding.tvOption10)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Large)
        }

        // Restore the saved settings by selecting the matching options
        when (AITrainingDetailSettingManager.getSpeed()) {
            // If the stored speed matches none of the three values, no speed option is highlighted
            // and updatePlaySpeed is not called.
            AITrainingDetailSettingManager.SPEED.Slow.speed -> {
                binding.option5.performClick()
            }
            AITrainingDetailSettingManager.SPEED.Standard.speed -> {
                binding.option6.performClick()
            }
            AITrainingDetailSettingManager.SPEED.Fast.speed -> {
                binding.option7.performClick()
            }
        }

        // Likewise, an unmatched stored size highlights nothing and skips updateFontSize.
        when (AITrainingDetailSettingManager.getFontSize()) {
            AITrainingDetailSettingManager.FontSize.Small.size -> {
                binding.tvOption8.performClick()
            }
            AITrainingDetailSettingManager.FontSize.Middle.size -> {
                binding.tvOption9.performClick()
            }
            AITrainingDetailSettingManager.FontSize.Large.size -> {
                binding.tvOption10.performClick()
            }
        }

        // One branch always runs, so updateAIEnVisible is called once during construction.
        if (AITrainingDetailSettingManager.getVisible()) {
            binding.tvOption1.performClick()
        } else {
            binding.tvOption2.performClick()
        }

        // The toggle state is set before any listener is attached. The listener added afterwards
        // only forwards later changes to the manager.
        if (AITrainingDetailSettingManager.getAutoTranslate()) {
            binding.toggle.setToggleOn()
        } else {
            binding.toggle.setToggleOff()
        }

        binding.toggle.setOnToggleChanged { _, isOn ->
            AITrainingDetailSettingManager.setAutoTranslate(isOn)
        }
    }

    /**
     * Highlights check among the direct TextView children of lin3 and dims the others, then asks
     * the activity to refresh its font size.
     */
    private fun checkFontSizeOne(check: TextView) {
        binding.lin3.children.forEach { child ->
            if (child is TextView) {
                if (child == check) {
                    setOptionChecked(child, true)
                } else {
                    setOptionChecked(child, false)
                }
            }
        }
        (c as AIPartnerTrainingDetailAct).updateFontSize()
    }

    /**
     * A single-choice pass over lin1. If check is not a child of lin1, every TextView there ends
     * up unchecked.
     */
    private fun checkOne(check: TextView) {
        binding.lin1.children.forEach { child ->
            if (child is TextView) {
                if (child == check) {
                    setOptionChecked(child, true)
                } else {
                    setOptionChecked(child, false)
                }
            }
        }
    }

    /**
     * Every direct ViewGroup child of lin2 is styled through the ViewGroup overload of
     * setOptionChecked.
     */
    private fun checkOne(check: RelativeLayout) {
        binding.lin2.children.forEach { child ->
            if (child is ViewGroup) {
                if (child == check) {
                    setOptionChecked(child, true)
                } else {
                    setOptionChecked(child, false)
                }
            }
        }
    }

    /**
     * Gives the option a new pill background with a radius of 20 through toPx on every corner. The
     * fill is a fixed ARGB color when checked and skin_background_outer when not. Only direct
     * TextView children are recolored, so nested text keeps its color.
     */
    private fun setOptionChecked(option: ViewGroup, checked: Boolean) {
        val backgroundUncheckColor = c.getColor(R.color.skin_background_outer)
        val checkTextColor = c.getColor(R.color.green_neutral)
        val unCheckTextColor = c.getColor(R.color.skin_text_color_1)
        if (checked) {
            val gd = GradientDrawable()
            gd.cornerRadii = floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(0xFFE0F4EA.toInt(), 0xFFE0F4EA.toInt())
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii = floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(backgroundUncheckColor, backgroundUncheckColor)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
        }
        option.children.forEach { child ->
            if (child is TextView) {
                if (checked) {
                    child.setTextColor(checkTextColor)
                } else {
                    child.setTextColor(unCheckTextColor)
                }
            }
        }
    }

    /**
     * Same backgrounds as the ViewGroup overload, but the text color is set on the view itself. A
     * new drawable is built on each call, so options never share one background object.
     */
    private fun setOptionChecked(option: TextView, checked: Boolean) {
        val backgroundUncheckColor = c.getColor(R.color.skin_background_outer)
        val checkTextColor = c.getColor(R.color.green_neutral)
        val unCheckTextColor = c.getColor(R.color.skin_text_color_1)
        if (checked) {
            val gd = GradientDrawable()
            gd.cornerRadii = floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(0xFFE0F4EA.toInt(), 0xFFE0F4EA.toInt())
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
            option.setTextColor(checkTextColor)
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii = floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(backgroundUncheckColor, backgroundUncheckColor)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
            option.setTextColor(unCheckTextColor)
        }
    }
}
