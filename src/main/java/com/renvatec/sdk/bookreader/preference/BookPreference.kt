/*
 * Keeps the reader's settings in a private SharedPreferences file named by SP_NAME. Every key is
 * prefixed with the configured user id, so user "u1" stores the speed under "u1_play_speed" and
 * users on one device keep separate values. Reads return the given default when the key is unset
 * or no application is available yet. Writes are skipped in that case.
 */
package com.renvatec.sdk.bookreader.preference

import android.content.Context
import android.content.SharedPreferences
import com.renvatec.sdk.bookreader.data.ReaderSettingEvent
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.init.manager.PdpSDKManager

internal object BookPreference {

    /**
     * 获取书本播放速度
     */
    fun getPlaySpeed(): Float {
        // Falls back to 1.0 both when the key was never saved and when sp() is null.
        return sp()?.getFloat(getSpKey(KEY_PLAY_SPEED), 1.0f) ?: 1.0f
    }

    /**
     * 保存书本播放速度
     */
    fun savePlaySpeed(speed: Float) {
        // apply() commits in the background and returns at once; nothing is written while sp() is
        // null.
        sp()?.edit()?.putFloat(getSpKey(KEY_PLAY_SPEED), speed)?.apply()
    }

    /**
     * 获取设置开关状态
     */
    fun getSettingSwitchStatus(spKey: String, defaultValue: Boolean): Boolean {
        return sp()?.getBoolean(getSpKey(spKey), defaultValue) ?: defaultValue
    }

    fun saveSettingSwitchStatus(spKey: String, isOpen: Boolean) {
        sp()?.edit()?.putBoolean(getSpKey(spKey), isOpen)?.apply()
    }

    /**
     * 以当前用户id为前缀的存储key
     */
    private fun getSpKey(key: String): String = "${PdpSDKManager.config.userId}_${key}"

    private const val SP_NAME = "pdp_book_preference"
    private const val KEY_PLAY_SPEED = "play_speed"

    /** The reader's preferences; null before the SDK is initialised. */
    private fun sp(): SharedPreferences? = ToolsCore.applicationOrNull?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * Reads the eye-protection switch with the key and default declared on
     * ReaderSettingEvent.ProtectEyesight.
     */
    fun getProtectEyesight(): Boolean =
        getSettingSwitchStatus(ReaderSettingEvent.ProtectEyesight.spKey, ReaderSettingEvent.ProtectEyesight.defaultValue as Boolean)
}
