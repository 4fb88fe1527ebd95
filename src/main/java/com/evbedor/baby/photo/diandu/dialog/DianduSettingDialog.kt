/*
 * Shows a bottom-anchored settings sheet for point-reading playback and keeps those settings in
 * the SPUtils preference file named by spName. onCreate reads each stored value through the
 * companion accessors to preset the toggles and radio groups. It then attaches listeners that
 * write every change straight back, so nothing waits for the confirm button. Every key is built at
 * call time as DirPath().keyPrefix() plus a fixed suffix, so values are kept apart per prefix. Any
 * dismiss runs onConfirm afterwards, so the caller can reread the settings.
 */
package com.evbedor.baby.photo.diandu.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.evbedor.baby.R
import com.evbedor.baby.databinding.DialogDianduSettingBinding
import com.evbedor.baby.photo.diandu.manager.DirPath

/**
 * c is only passed on to Dialog; onConfirm is called from dismiss, never directly from the confirm
 * click.
 */
class DianduSettingDialog(val c: Context, val onConfirm: () -> Unit) : Dialog(c) {
    private lateinit var binding: DialogDianduSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDianduSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // Width comes from the system display metrics, so the sheet spans the full screen
            // width; bottom gravity and a transparent window background leave only the layout's
            // own drawing visible.
            attributes.width = Resources.getSystem().displayMetrics.widthPixels
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The confirm button only dismisses. The listeners below have already stored every value,
        // and dismiss then fires onConfirm.
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        // Each toggle is first set from its stored value, and only then given a listener that
        // writes the new state back.
        binding.toggleShowCn.setToggle(isShowCn)
        binding.toggleShowCn.setOnToggleChanged { button, on ->
            isShowCn = on
        }
        binding.toggleShowClickRegion.setToggle(isShowClickRegin)
        binding.toggleShowClickRegion.setOnToggleChanged { button, on ->
            isShowClickRegin = on
        }
        binding.toggleContinuous.setToggle(isPlayingContinues)
        binding.toggleContinuous.setOnToggleChanged { button, on ->
            isPlayingContinues = on
        }

        // A stored accent other than 0 or 1 leaves both radio buttons unchecked. The listener is
        // attached after this initial check, so presetting does not go through it.
        when (accent()) {
            0 -> binding.radioEn.isChecked = true
            1 -> binding.radioUs.isChecked = true
        }
        // An unrecognised id returns without writing, so the stored accent stays unchanged.
        binding.rgAccent.setOnCheckedChangeListener { group, checkedId ->
            val accent = when (checkedId) {
                R.id.radioEn -> 0
                R.id.radioUs -> 1
                else -> return@setOnCheckedChangeListener
            }
            Companion.setAccent(accent)
        }

        // This uses exact float comparison, so a stored speed outside these six values, for
        // example 0.8, checks no button. With nothing stored, the getter returns 1.0f and radio10
        // is checked.
        when (playBackSpeed) {
            0.5f -> binding.radio05.isChecked = true
            0.75f -> binding.radio075.isChecked = true
            1f -> binding.radio10.isChecked = true
            1.25f -> binding.radio125.isChecked = true
            1.5f -> binding.radio15.isChecked = true
            2.0f -> binding.radio20.isChecked = true
        }

        // 句子循环
        val cycleCount = sentenceCycleCount()
        // With nothing stored, sentenceCycleCount() returns 1 and radio1 is checked. A stored
        // value other than 1 to 4 or -8 checks nothing.
        when (cycleCount) {
            1 -> binding.radio1.isChecked = true
            2 -> binding.radio2.isChecked = true
            3 -> binding.radio3.isChecked = true
            4 -> binding.radio4.isChecked = true
            -8 -> binding.radioInfinite.isChecked = true
        }

        // The speed and cycle listeners are attached only after the initial checks above, so
        // presetting the radios does not write anything. An unrecognised id falls back to 1.0f,
        // which is then stored.
        binding.rgPlaybackSpeed.setOnCheckedChangeListener { group, checkedId ->
            val speed = when (checkedId) {
                R.id.radio05 -> 0.5f
                R.id.radio075 -> 0.75f
                R.id.radio10 -> 1.0f
                R.id.radio125 -> 1.25f
                R.id.radio15 -> 1.5f
                R.id.radio20 -> 2.0f
                else -> 1.0f
            }
            Companion.playBackSpeed = speed
        }

        // 设置句子循环的监听
        binding.rgCycleCount.setOnCheckedChangeListener { group, checkedId ->
            val count = when (checkedId) {
                R.id.radio1 -> 1
                R.id.radio2 -> 2
                R.id.radio3 -> 3
                R.id.radio4 -> 4
                R.id.radioInfinite -> -8 // -8 表示无限循环
                else -> 3
            }
            // An unrecognised id reaches this call with 3, which differs from the read default of
            // 1.
            Companion.setSentenceCycleCount(count)
        }

    }

    /**
     * onConfirm runs after every dismissal, including a cancel by back press or outside touch,
     * because Dialog.cancel ends in dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        onConfirm()
    }

    /**
     * Each accessor opens the spName store and builds a new DirPath for the key prefix, so
     * settings can be read or written without a dialog instance.
     */
    companion object {
        private const val spName = "sp_photo_diandu_setting"
        /**
         * Returns the built-in default name when nothing is stored under the current prefix.
         */
        fun defaultCategoryName(): String {
            return SPUtils.getInstance(spName)
                .getString(DirPath().keyPrefix() + "diandu_default_category_name", "默认分类")
        }

        fun setDefaultCategoryName(name: String) {
            SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "diandu_default_category_name", name)
        }

        /**
         * After removal, defaultCategoryName() returns its built-in default again.
         */
        fun removeDefaultCategoryName() {
            SPUtils.getInstance(spName).remove(DirPath().keyPrefix() + "diandu_default_category_name")
        }

        /**
         * Falls back to a fixed URL when nothing is stored under the current prefix.
         */
        fun dianduDefaultImageUrl(): String {
            return SPUtils.getInstance(spName).getString(
                DirPath().keyPrefix() + "diandu_default_img_url",
                "http://upload.example/2025/0822/demo.jpg"
            )
        }

        fun setDianduDefaultImageUrl(url: String) {
            SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "diandu_default_img_url", url)
        }

        /**
         * Defaults to true, so the guide keeps showing until false is written.
         */
        var isShowGuideView: Boolean
            get() = SPUtils.getInstance(spName).getBoolean(DirPath().keyPrefix() + "show_guide_view", true)
            set(show) {
                SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "show_guide_view", show)
            }

        /**
         * Stored as a float with a default of 1.0f. The dialog's listener only ever writes one of
         * its six listed speeds.
         */
        var playBackSpeed: Float
            set(value) {
                SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "playback_speed", value)
            }
            get() {
                return SPUtils.getInstance(spName).getFloat(DirPath().keyPrefix() + "playback_speed", 1.0f)
            }

        fun setAccent(accent: Int) {
            SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "accent", accent)
        }

        /**
         * 0:英音 1:美音
         */
        fun accent(): Int {
            // Returns 1 when no accent is stored.
            return SPUtils.getInstance(spName).getInt(DirPath().keyPrefix() + "accent", 1)
        }

        /**
         * Defaults to true when unset.
         */
        var isShowCn: Boolean//显示中文
            set(on) {
                SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "show_cn", on)
            }
            get() {
                return SPUtils.getInstance(spName).getBoolean(DirPath().keyPrefix() + "show_cn", true)
            }
        /**
         * Defaults to true when unset.
         */
        var isShowClickRegin: Boolean//显示点读区域
            set(on) {
                SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "show_click_region", on)
            }
            get() {
                return SPUtils.getInstance(spName).getBoolean(DirPath().keyPrefix() + "show_click_region", true)
            }
        /**
         * Defaults to false, unlike the other two toggles.
         */
        var isPlayingContinues: Boolean//连续播放
            set(on) {
                SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "playing_continues", on)
            }
            get() {
                return SPUtils.getInstance(spName).getBoolean(DirPath().keyPrefix() + "playing_continues", false)
            }

        fun setSentenceCycleCount(count: Int) {
            SPUtils.getInstance(spName).put(DirPath().keyPrefix() + "sentence_cycle_count", count)
        }

        /**
         * Returns 1 when unset. -8 is the value the dialog stores for radioInfinite, so callers
         * must handle that negative value as well as 1 to 4.
         */
        fun sentenceCycleCount(): Int {
            return SPUtils.getInstance(spName).getInt(DirPath().keyPrefix() + "sentence_cycle_count", 1)
        }
    }
}
