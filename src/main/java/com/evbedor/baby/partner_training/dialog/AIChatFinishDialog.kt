/*
 * Shows a centred end-of-chat dialog and chooses its buttons from userSpeakCount. Below 6 it shows
 * a tip and one action that runs funcFinish; from 6 upward it offers funcFinish and also
 * funcReport. The close and continue controls only dismiss.
 */
package com.evbedor.baby.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.evbedor.baby.databinding.DialogAiChatFinishBinding

class AIChatFinishDialog(
    private val c: Context,
    private val userSpeakCount: Int,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit
) : Dialog(c) {

    private lateinit var binding: DialogAiChatFinishBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiChatFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // 透明背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 这里追加窗口属性
            window.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvContinue.setOnClickListener {
            dismiss()
        }
        // With 5 spoken turns this shows tvTip, hides tvBuy and leaves tvBuy2 to finish. With 6 or
        // more it shows tvBuy for finishing and relabels tvBuy2 "查看报告" to open the report.
        if (userSpeakCount < 6) {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvBuy.visibility = View.GONE
            binding.tvBuy2.setOnClickListener {
                funcFinish()
                dismiss()
            }
        } else {
            binding.tvBuy.visibility = View.VISIBLE
            binding.tvTip.visibility = View.GONE
            binding.tvBuy2.text = "查看报告"
            // Each action runs its callback first and then dismisses the dialog.
            binding.tvBuy.setOnClickListener {
                funcFinish()
                dismiss()
            }
            binding.tvBuy2.setOnClickListener {
                funcReport()
                dismiss()
            }
        }
    }

}
