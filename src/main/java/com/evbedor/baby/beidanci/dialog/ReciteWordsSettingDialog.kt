/*
 * A bottom-anchored settings sheet for word recitation, covering accent, error display, thinking,
 * auto-speak, sound effects and night mode. Each control reads its starting state from
 * ReciteWordSettingManager.Instance or DarkModeManager and writes each change straight back there,
 * so there is no separate save step. After each accent change, setAccentButtonStyle repaints both
 * accent buttons. A per-user autoShow flag, persisted through SPUtil, is set to false every time
 * the dialog is shown.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.databinding.DialogReciteWordsSettingBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.utils.SPUtil

/**
 * Description: 设置弹窗
 */
class ReciteWordsSettingDialog(val c: Context) : Dialog(c) {

    private lateinit var binding: DialogReciteWordsSettingBinding

    companion object {
        /**
         * The key includes the user id, so each user keeps a separate flag; it is built once, when
         * the companion is first initialized.
         */
        private val AUTO_SHOW = "auto_show_" + RetrofitMethods.getInstance().userId
        /**
         * Defaults to true when nothing is stored yet; the setter keeps the stored value in step
         * with the field.
         */
        var autoShow = SPUtil.get(AUTO_SHOW, true) as Boolean
            set(value) {
                field = value
                SPUtil.put(AUTO_SHOW, field)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReciteWordsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // Replaces the default dialog window background, so only the inflated layout's own
            // background is drawn.
            setBackgroundDrawable(ColorDrawable())
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Must run after inflation because it reads binding; it paints the accent that is already
        // saved.
        setAccentButtonStyle()

        binding.tvClose.setOnClickListener {
            dismiss()
        }

        binding.tvVoiceEn.setOnClickListener {
            // The enum's accent value is stored, and setAccentButtonStyle compares against that
            // same value.
            ReciteWordSettingManager.Instance.accent = ReciteWordSettingManager.Accent.EN.accent
            setAccentButtonStyle()
        }
        binding.tvVoiceUs.setOnClickListener {
            ReciteWordSettingManager.Instance.accent = ReciteWordSettingManager.Accent.US.accent
            setAccentButtonStyle()
        }

        binding.toggle1.setToggle(ReciteWordSettingManager.Instance.showError)
        binding.toggle1.setOnToggleChanged { v, js ->
            ReciteWordSettingManager.Instance.showError = js
        }

        binding.toggleThinking.setToggle(ReciteWordSettingManager.Instance.think)
        binding.toggleThinking.setOnToggleChanged { v, js ->
            ReciteWordSettingManager.Instance.think = js
        }

        binding.toggleAutoSpeak.setToggle(ReciteWordSettingManager.Instance.autoSpeak)
        binding.toggleAutoSpeak.setOnToggleChanged { v, js ->
            ReciteWordSettingManager.Instance.autoSpeak = js
        }

        binding.toggleSoundEffect.setToggle(ReciteWordSettingManager.Instance.soundEffect)
        binding.toggleSoundEffect.setOnToggleChanged { v, js ->
            ReciteWordSettingManager.Instance.soundEffect = js
        }

        // The switch is on only for DARK; turning it off applies LIGHT rather than restoring
        // whatever mode was active before.
        binding.toggleNightMode.setToggle(DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK)
        binding.toggleNightMode.setOnToggleChanged { v, js ->
            DarkModeManager.applyDarkMode(
                mode = if (js) DarkModeManager.DarkMode.DARK else DarkModeManager.DarkMode.LIGHT
            )
        }

    }

    private fun setAccentButtonStyle() {
        // Any stored accent other than EN is painted as US selected, so exactly one of the two
        // buttons is highlighted.
        if (ReciteWordSettingManager.Instance.accent == ReciteWordSettingManager.Accent.EN.accent) {
            binding.tvVoiceEn.setTextColor(c.getColor(R.color.green_neutral))
            binding.tvVoiceEn.bgColor = c.getColor(R.color.green_percent_12)
            binding.tvVoiceUs.setTextColor(c.getColor(R.color.skin_text_color_common))
            binding.tvVoiceUs.bgColor = c.getColor(R.color.skin_background_outer)
        } else {
            binding.tvVoiceEn.setTextColor(c.getColor(R.color.skin_text_color_common))
            binding.tvVoiceEn.bgColor = c.getColor(R.color.skin_background_outer)
            binding.tvVoiceUs.setTextColor(c.getColor(R.color.green_neutral))
            binding.tvVoiceUs.bgColor = c.getColor(R.color.green_percent_12)
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so the flag is cleared only once show has been called,
        // including every repeat showing.
        autoShow = false
    }
}
