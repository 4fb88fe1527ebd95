/*
 * Shows a bottom-anchored dialog with three swipeable pages about one spoken sentence, built from
 * the values passed to the constructor. The dialog holds those values and hands them to the inner
 * adapter, which builds the matching fragment only when the pager asks for a page. onCreate
 * inflates the layout, sizes and styles the window, then wires the back button, the pager and its
 * tab indicator.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogAiPartnerTrainingPointDetailBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.partner_training.fragments.AITrainingGrammarFragment
import com.evbedor.baby.partner_training.fragments.AITrainingPointFragment
import com.evbedor.baby.partner_training.fragments.AITrainingUsageFragment
import com.evbedor.baby.utils.toPx

/**
 * The context must be a BaseActivity, because the adapter casts it to reach the fragment manager
 * and lifecycle; any other context throws a ClassCastException when onCreate builds the adapter.
 */
class AIPartnerTrainingPointDetailDialog(
    val c: Context,
    val tid: Int,
    val en: String,
    val myVoice: String,
    val resultEntities: ArrayList<WordEntity>? = null,
    val oralScore: OralScore? = null,
    val grammarInfo: String?,
    val batterResult: String?,
) : Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingPointDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingPointDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val resId = c.getColor(R.color.skin_background_inner)
        window?.run {
            // Height is 70% of the full screen height, e.g. a 2400 px screen gives 1680 px.
            attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            val gradientDrawable = GradientDrawable()
            // The radii come as x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the top corners are rounded.
            gradientDrawable.setCornerRadii(
                floatArrayOf(
                    toPx(12).toFloat(),
                    toPx(12).toFloat(),
                    toPx(12).toFloat(),
                    toPx(12).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            // Using the same color at both gradient ends gives a flat fill.
            gradientDrawable.colors = intArrayOf(resId, resId)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            setBackgroundDrawable(gradientDrawable)
        }

        binding.ivBack.setOnClickListener { dismiss() }
        val adapter = PointDetailFragmentAdapter()
        binding.viewPager2.adapter = adapter
        // The label order must match the positions handled in createFragment.
        binding.indicator.setViewPager(binding.viewPager2, arrayListOf("发音", "语法", "用法"))
    }

    inner class PointDetailFragmentAdapter :
        FragmentStateAdapter((c as BaseActivity).supportFragmentManager, (c as BaseActivity).lifecycle) {
        override fun getItemCount(): Int {
            // The count is fixed at 3 to match the three indicator labels.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AITrainingPointFragment.newInstance(tid, myVoice, en, resultEntities, oralScore)
                // When there is no score, 0 is passed as the point value.
                1 -> AITrainingGrammarFragment.newInstance(en, grammarInfo, oralScore?.point ?: 0, resultEntities)
                else -> AITrainingUsageFragment.newInstance(en, batterResult, resultEntities)
            }
        }

    }
}
