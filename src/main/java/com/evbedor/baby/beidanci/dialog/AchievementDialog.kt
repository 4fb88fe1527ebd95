package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.evbedor.baby.databinding.DialogReciteWordAchievementBinding

/**
 * Tells how the flowers of the word book are earned: each chapter test gives 0 to 3 flowers by
 * its score (the same steps the tests use when they score a chapter).
 */
class AchievementDialog(c: Context) : Dialog(c) {

    private lateinit var binding: DialogReciteWordAchievementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReciteWordAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = "我的成就"
        binding.tvMsg.text = "每一关闯关测试按得分获得小红花：\n60分以上1朵，75分以上2朵，90分以上3朵"
        binding.tvOk.text = "知道了"
        binding.tvOk.setOnClickListener { dismiss() }
    }
}
