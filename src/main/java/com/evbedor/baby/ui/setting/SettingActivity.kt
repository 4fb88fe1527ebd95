package com.evbedor.baby.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActivitySettingBinding
import com.evbedor.baby.utils.SPUtil
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.utils.ScreenLongUtils

class SettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    private lateinit var binding: ActivitySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.StatusBarLightMode(this)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toggle starts from the stored "setting_play_light"; each change is saved there and
        // copied into ScreenLongUtils, so the stored setting and the live flag stay in step.
        binding.item1Tg.setToggle(SPUtil.get("setting_play_light", false))
        binding.item1Tg.setOnToggleChanged { toggleButton, isOpenLight ->
            SPUtil.put("setting_play_light", isOpenLight)
            ScreenLongUtils.isOpenLight = isOpenLight
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
