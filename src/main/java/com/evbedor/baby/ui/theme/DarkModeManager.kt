package com.evbedor.baby.ui.theme

import androidx.appcompat.app.AppCompatDelegate
import com.evbedor.baby.utils.SPUtil

/**
 * The app's own day/night switch: kept in the preferences and applied through AppCompat's night
 * mode, so views and Compose read the night resources.
 */
object DarkModeManager {

    enum class DarkMode { LIGHT, DARK }

    private const val KEY_DARK_MODE = "keke_dark_mode"

    var currentMode: DarkMode = DarkMode.LIGHT
        private set

    init {
        val saved: String? = SPUtil.get(KEY_DARK_MODE, DarkMode.LIGHT.name)
        currentMode = if (saved == DarkMode.DARK.name) DarkMode.DARK else DarkMode.LIGHT
        AppCompatDelegate.setDefaultNightMode(nightMode(currentMode))
    }

    /**
     * Saves the mode and applies it; AppCompat recreates the started activities.
     */
    fun applyDarkMode(mode: DarkMode) {
        currentMode = mode
        SPUtil.put(KEY_DARK_MODE, mode.name)
        AppCompatDelegate.setDefaultNightMode(nightMode(mode))
    }

    private fun nightMode(mode: DarkMode) =
        if (mode == DarkMode.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
}
