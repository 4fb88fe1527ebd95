/*
 * Shows an introduction screen whose follow button hands the caller-supplied path to
 * WXMiniProgramUtils.openMiniApp and whose back button closes it; lunch is the entry point that
 * puts that path into the intent.
 */
package com.evbedor.baby.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityWxAccountIntroduceBinding
import com.evbedor.baby.utils.WXMiniProgramUtils

class WxAccountIntroduceActivity : BaseActivity() {
    companion object {
        fun lunch(context: Context, path: String) {
            val intent = Intent(context, WxAccountIntroduceActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWxAccountIntroduceBinding>(this,R.layout.activity_wx_account_introduce)
        // Read once here and captured by the click handler; it is null when the activity was
        // started without the path extra.
        val path = intent.getStringExtra("path")
        binding.followBtn.setOnClickListener {
            WXMiniProgramUtils.openMiniApp(this.baseContext, path)
        }
        binding.back.setOnClickListener { finish() }
    }
}
