package com.renvatec.sdk.bookreader.data

import com.fort.andJni.JniLib1737109722

sealed class ReaderSettingEvent(
    val showText: String,
    val spKey: String,
    val defaultValue: Any? = null
) {
    /**
     * True only for SettingFeedback; isPlaySpeedType is likewise true only for SettingPlaySpeed.
     */
    val isMoreIconType: Boolean
        get() = this is SettingFeedback

    // 由原生库实现
    fun isSwitchType(): Boolean = JniLib1737109722.cZ(this, 301)
    val isPlaySpeedType: Boolean
        get() = this is SettingPlaySpeed
}
