/*
 * Shows a bottom-anchored dialog where the user picks one of four training levels and one of three
 * speeds, saving each choice to AITrainingLevelSettingManager as soon as it is clicked. onCreate
 * styles the window, registers a click listener on every option, then reads the stored level and
 * speed and replays a click on the matching option. Each listener calls a checkOne overload, which
 * restyles every sibling in that option's row so only the clicked one looks selected. The level
 * row holds TextViews in lin1 and the speed row holds ViewGroups in lin2, so the overloads and
 * setOptionChecked variants are split by view type.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.children

import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogTrainingLevelChooseBinding
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.utils.toPx

class TrainingLevelChooseDialog(val c: Context) : Dialog(c) {
    /**
     * Assigned in onCreate; checkOne and setOptionChecked are only reached through listeners
     * registered there, so they never see it uninitialized.
     */
    private lateinit var binding: DialogTrainingLevelChooseBinding
    /**
     * Colors are resolved once at construction: skinInner fills the window, skinOuter fills
     * unselected options, and textGreen/textBlack color selected and unselected text.
     */
    private val skinInner = c.getColor(R.color.skin_background_inner)
    private val skinOuter = c.getColor(R.color.skin_background_outer)
    private val textGreen = c.getColor(R.color.green_neutral)
    private val textBlack = c.getColor(R.color.skin_text_color_1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTrainingLevelChooseBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // 宽高
        val window = this.window
        // Runs only when the dialog has a window; otherwise the default size and background stay.
        window?.let {
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.setGravity(Gravity.BOTTOM)

            // 添加背景→圆角
            val gd = GradientDrawable()
            // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded while the bottom edge sits flush with the
            // screen.
            gd.cornerRadii = floatArrayOf(
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                0f,
                0f,
                0f,
                0f
            )
            // Two equal colors make the linear gradient a solid fill.
            gd.colors = intArrayOf(skinInner, skinInner)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            it.setBackgroundDrawable(gd)
        }

        // Closing needs no save step, because each option click has already stored its value.
        binding.ivBack.setOnClickListener {
            this.dismiss()
        }



        // Each level option restyles the row, stores its level immediately and swaps the
        // description in tvTitle4.
        binding.tvOption1.setOnClickListener {
            checkOne(binding.tvOption1)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Easy)
            binding.tvTitle4.setText("入门阶段，词汇量有限，口语对话比较困难")

        }
        binding.tvOption2.setOnClickListener {
            checkOne(binding.tvOption2)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Junior)
            binding.tvTitle4.setText("（1-3年级推荐）能够简单表达，进行日常交流")
        }
        binding.tvOption3.setOnClickListener {
            checkOne(binding.tvOption3)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Middle)
            binding.tvTitle4.setText("（4-6年级推荐）能够完整表达，进行日常交流")
        }
        binding.tvOption4.setOnClickListener {
            checkOne(binding.tvOption4)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Senior)
            binding.tvTitle4.setText("（初中生推荐）  能够清晰表达，进行日常交流")

        }

        // option5 to option7 resolve to the RelativeLayout overload, which walks lin2; speed
        // options leave tvTitle4 unchanged.
        binding.option5.setOnClickListener {
            checkOne(binding.option5)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Slow)
        }
        binding.option6.setOnClickListener {
            checkOne(binding.option6)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Standard)
        }
        binding.option7.setOnClickListener {
            checkOne(binding.option7)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Fast)
        }

        // This must run after the listeners are set so that performClick triggers them; doing so
        // rewrites the same level and fills in the description. If the stored value matches no
        // level, no option is highlighted and nothing is written.
        val preLevel = AITrainingLevelSettingManager.getLevel()
        if (preLevel == AITrainingLevelSettingManager.LEVEL.Easy.level) {
            binding.tvOption1.performClick()
        } else if (preLevel == AITrainingLevelSettingManager.LEVEL.Junior.level) {
            binding.tvOption2.performClick()
        } else if (preLevel == AITrainingLevelSettingManager.LEVEL.Middle.level) {
            binding.tvOption3.performClick()
        } else if (preLevel == AITrainingLevelSettingManager.LEVEL.Senior.level) {
            binding.tvOption4.performClick()
        }

        // Speed is restored independently of level, by the same replayed-click approach.
        val preSpeed = AITrainingLevelSettingManager.getSpeed()
        if (preSpeed == AITrainingLevelSettingManager.SPEED.Slow.speed) {
            binding.option5.performClick()
        } else if (preSpeed == AITrainingLevelSettingManager.SPEED.Standard.speed) {
            binding.option6.performClick()
        } else if (preSpeed == AITrainingLevelSettingManager.SPEED.Fast.speed) {
            binding.option7.performClick()
        }

    }

    /**
     * Walks every child of lin1 and marks only the clicked view as checked, so clicking tvOption3
     * selects it and resets tvOption1, tvOption2 and tvOption4; children that are not TextViews
     * are skipped.
     */
    private fun checkOne(check: TextView) {
        for (i in binding.lin1.children) {
            if (i is TextView) {
                setOptionChecked(i, i == check)
            }
        }
    }

    /**
     * Counterpart for the speed row in lin2; every ViewGroup child is restyled and other children
     * are skipped.
     */
    private fun checkOne(check: RelativeLayout) {
        for (i in binding.lin2.children) {
            if (i is ViewGroup) {
                setOptionChecked(i, i == check)
            }
        }
    }

    /**
     * Builds a new drawable on each call, with radius 20 on all eight entries so every corner is
     * rounded; the checked fill is a fixed color constant and the unchecked fill is skinOuter.
     */
    private fun setOptionChecked(option: ViewGroup, checked: Boolean) {
        if (checked) {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(0xffe0f4ea.toInt(), 0xffe0f4ea.toInt())
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd

        } else {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(skinOuter, skinOuter)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
        }
        // Only direct TextView children are recolored; text nested deeper keeps its current color.
        for (i in option.children) {
            if (i is TextView) {
                if (checked) {
                    i.setTextColor(textGreen)
                } else {
                    i.setTextColor(textBlack)
                }
            }
        }

    }

    /**
     * Applies the same background choice as the ViewGroup variant, but sets the text color on the
     * TextView itself.
     */
    private fun setOptionChecked(option: TextView, checked: Boolean) {
        if (checked) {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(0xffe0f4ea.toInt(), 0xffe0f4ea.toInt())
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
            option.setTextColor(textGreen)
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat(), 20.toPx().toFloat())
            gd.colors = intArrayOf(skinOuter, skinOuter)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            option.background = gd
            option.setTextColor(textBlack)
        }

    }
}
