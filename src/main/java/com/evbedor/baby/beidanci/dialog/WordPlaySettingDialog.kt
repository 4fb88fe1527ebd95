/*
 * Bottom-sheet dialog for the word auto-play options: play order, interval, round content, repeat
 * count and an auto-play toggle. Each option click writes its value straight into the shared
 * WordPlayConfigManager singleton and recolors its group so only the clicked item looks selected.
 * onCreate wires every listener first, then initSettings() replays the saved values by simulating
 * clicks, so the same handlers draw the initial state. A change flag, ignored during that replay,
 * decides whether dismiss() notifies the registered listener.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaviza.dialog.WordPlayConfigManager
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.WordAutoPlayActivity
import com.evbedor.baby.databinding.DialogWordPlaySettingBinding
import com.evbedor.baby.widget.DrawableBackgroundText
import com.evbedor.lib.widget.ToggleButton

/**
 * The context is used for colors and, in the count handler, is cast to WordAutoPlayActivity when
 * it is one.
 */
class WordPlaySettingDialog(val c: Context) : Dialog(c) {

    private lateinit var binding: DialogWordPlaySettingBinding

    /**
     * Set by user clicks on any option or the toggle and never cleared, so once true every later
     * dismiss() of this instance notifies.
     */
    private var configChanged = false

    // True while initSettings() replays the saved options, so those clicks do not count as changes
    private var settingInitializing = true

    /**
     * When null, changes are still saved to the manager but nobody is told on dismiss.
     */
    var onConfigChangeListener: OnConfigChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPlaySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pins the dialog to the bottom edge at full screen width, and a colorless ColorDrawable
        // replaces the default dialog frame background.
        window?.apply {
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable())
        }

        // Each array must hold every option of its group, because the shared handlers uncheck all
        // members that are not the clicked view.
        val secViews = arrayOf(binding.tvSec3, binding.tvSec5, binding.tvSec10)
        val roundViews = arrayOf(binding.tv41, binding.tv42, binding.tv43, binding.tv44)
        val countViews = arrayOf(binding.tv51, binding.tv52, binding.tv53, binding.tv54)

        // Order and random are a two-way choice, so each click checks itself and unchecks the
        // other directly.
        binding.tvOrder.setOnClickListener {
            setChecked(binding.tvOrder)
            setUnCheck(binding.tvRandom)
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.ORDER.value
            if (!settingInitializing) {
                configChanged = true
            }
        }

        binding.tvRandom.setOnClickListener {
            setChecked(binding.tvRandom)
            setUnCheck(binding.tvOrder)
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.RANDOM.value
            if (!settingInitializing) {
                configChanged = true
            }
        }

        // Shared highlight logic for the interval group; clicking tvSec5, for example, checks
        // tvSec5 and unchecks tvSec3 and tvSec10.
        val click2ChangeSec = View.OnClickListener {
            for (v in secViews) {
                if (v == it) {
                    setChecked(v)
                } else {
                    setUnCheck(v)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
        }
        // The value is stored before the shared handler runs, so the manager is updated even
        // during the initial replay.
        binding.tvSec3.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL3.interval
            click2ChangeSec.onClick(it)
        }
        binding.tvSec5.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL5.interval
            click2ChangeSec.onClick(it)
        }
        binding.tvSec10.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL10.interval
            click2ChangeSec.onClick(it)
        }

        // Same single-selection pattern as the interval group, over the four round options.
        val click2ChangeRound = View.OnClickListener {
            for (v in roundViews) {
                if (v == it) {
                    setChecked(v)
                } else {
                    setUnCheck(v)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
        }
        binding.tv41.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD.round
            click2ChangeRound.onClick(it)
        }
        binding.tv42.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_CN.round
            click2ChangeRound.onClick(it)
        }
        binding.tv43.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round
            click2ChangeRound.onClick(it)
        }
        binding.tv44.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.ALL.round
            click2ChangeRound.onClick(it)
        }

        // Besides highlighting, this tells the activity whether the infinite option was picked; it
        // also fires during initSettings(), so the activity learns the saved count as soon as the
        // dialog is created.
        val click2ChangeCount = View.OnClickListener {
            for (v in countViews) {
                if (v == it) {
                    setChecked(v)
                } else {
                    setUnCheck(v)
                }
            }
            (c as? WordAutoPlayActivity)?.setInfinite(it == binding.tv54)
            if (!settingInitializing) {
                configChanged = true
            }
        }
        binding.tv51.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT1.count
            click2ChangeCount.onClick(it)
        }
        binding.tv52.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT3.count
            click2ChangeCount.onClick(it)
        }
        binding.tv53.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT10.count
            click2ChangeCount.onClick(it)
        }
        binding.tv54.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.INFINITE.count
            click2ChangeCount.onClick(it)
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }

        // The toggle is not replayed by initSettings(); it is set directly from the saved value,
        // so its startup state never marks a change.
        binding.toggle.setToggle(WordPlayConfigManager.Instance.autoPlay)
        binding.toggle.setOnClickListener {
            (it as ToggleButton).apply {
                // The click flips the visual state first, then stores that new state as the
                // auto-play flag.
                setToggle(!toggleOn)
                WordPlayConfigManager.Instance.autoPlay = toggleOn
            }
            if (!settingInitializing) {
                configChanged = true
            }
        }

        // Must run after all listeners are attached, since it works only through performClick().
        initSettings()
    }

    private fun initSettings() {
        val playSequence = WordPlayConfigManager.Instance.playSequence
        // A true saved value selects the order option, any other value the random option.
        if (playSequence) {
            binding.tvOrder.performClick()
        } else {
            binding.tvRandom.performClick()
        }
        val playInterval = WordPlayConfigManager.Instance.playInterval
        // If the saved interval matches none of the three options, nothing is clicked: no option
        // is highlighted and the stored value stays as it was.
        if (playInterval == WordPlayConfigManager.PlayInterval.INTERVAL3.interval) {
            binding.tvSec3.performClick()
        } else if (playInterval == WordPlayConfigManager.PlayInterval.INTERVAL5.interval) {
            binding.tvSec5.performClick()
        } else if (playInterval == WordPlayConfigManager.PlayInterval.INTERVAL10.interval) {
            binding.tvSec10.performClick()
        }
        val autoPlayRound = WordPlayConfigManager.Instance.autoPlayRound
        if (autoPlayRound == WordPlayConfigManager.AutoPlayRound.WORD.round) {
            binding.tv41.performClick()
        } else if (autoPlayRound == WordPlayConfigManager.AutoPlayRound.WORD_CN.round) {
            binding.tv42.performClick()
        } else if (autoPlayRound == WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round) {
            binding.tv43.performClick()
        } else if (autoPlayRound == WordPlayConfigManager.AutoPlayRound.ALL.round) {
            binding.tv44.performClick()
        }

        // Replaying the count also triggers the setInfinite call in the count handler.
        val playCount = WordPlayConfigManager.Instance.playCount
        if (playCount == WordPlayConfigManager.PlayCount.COUNT1.count) {
            binding.tv51.performClick()
        } else if (playCount == WordPlayConfigManager.PlayCount.COUNT3.count) {
            binding.tv52.performClick()
        } else if (playCount == WordPlayConfigManager.PlayCount.COUNT10.count) {
            binding.tv53.performClick()
        } else if (playCount == WordPlayConfigManager.PlayCount.INFINITE.count) {
            binding.tv54.performClick()
        }

        // From here on, clicks are treated as user changes and set configChanged.
        settingInitializing = false
    }

    /**
     * The tag "1" marks the selected view; the color gives the visible highlight.
     */
    private fun setChecked(view: DrawableBackgroundText) {
        view.tag = "1"
        view.setTextColor(ContextCompat.getColor(c, R.color.blue_neutral))
    }

    /**
     * Clearing the tag and restoring the normal text color undoes setChecked.
     */
    private fun setUnCheck(view: DrawableBackgroundText) {
        view.tag = null
        view.setTextColor(c.getColor(R.color.skin_text_color_1))
    }

    /**
     * The listener is called after the dialog closes; the chosen values were already written to
     * the manager at click time.
     */
    override fun dismiss() {
        super.dismiss()
        if (configChanged) {
            onConfigChangeListener?.onConfigChanged()
        }
    }

    interface OnConfigChangeListener {
        fun onConfigChanged()
    }
}
