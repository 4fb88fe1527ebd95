/*
 * Persists four per-user practice settings (font size, playback speed, a visibility flag and an
 * auto-translate flag) in a preference store, under keys that end with the current user id. Each
 * getter reads its key with a fallback default. Each setter writes the enum's stored value or the
 * boolean directly, so the getters return raw Int and Float values rather than enum constants.
 */
package com.evbedor.baby.partner_training.manager

import com.blankj.utilcode.util.SPUtils
import com.evbedor.baby.constant.UserConfig

/**
 * 练习中设置相关
 */
class AITrainingDetailSettingManager {

    companion object {

        fun getFontSize(): Int {
            // javaClass here is the companion object's class, so the preference file is named
            // after that companion. For user 42 the key would be font_size_42, and a missing key
            // yields 1 (Middle).
            return SPUtils.getInstance(javaClass.name)
                .getInt("font_size_" + UserConfig.getInstance().userId, FontSize.Middle.size)
        }

        fun setFontSize(fontSize: FontSize) {
            SPUtils.getInstance(javaClass.name)
                .put("font_size_" + UserConfig.getInstance().userId, fontSize.size)
        }

        fun getSpeed(): Float {
            return SPUtils.getInstance(javaClass.name)
                .getFloat("speed_" + UserConfig.getInstance().userId, SPEED.Standard.speed)
        }

        fun setSpeed(speed: SPEED) {
            SPUtils.getInstance(javaClass.name)
                .put("speed_" + UserConfig.getInstance().userId, speed.speed)
        }

        fun getVisible(): Boolean {
            // Shows by default when nothing is saved for this user, while auto-translate below
            // defaults to off.
            return SPUtils.getInstance(javaClass.name)
                .getBoolean("show_" + UserConfig.getInstance().userId, true)
        }

        fun setVisible(visible: Boolean) {
            SPUtils.getInstance(javaClass.name)
                .put("show_" + UserConfig.getInstance().userId, visible)
        }

        fun getAutoTranslate(): Boolean {
            return SPUtils.getInstance(javaClass.name)
                .getBoolean("translate_" + UserConfig.getInstance().userId, false)
        }

        fun setAutoTranslate(translate: Boolean) {
            SPUtils.getInstance(javaClass.name)
                .put("translate_" + UserConfig.getInstance().userId, translate)
        }

    }

    enum class FontSize(val size: Int) {
        Small(0),
        Middle(1),
        Large(2),
    }

    enum class SPEED(val speed: Float) {
        Slow(0.8f),
        Standard(1f),
        Fast(1.2f),
    }

}
