package com.renvatec.sdk.bookreader.data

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

    /** An on/off setting: one whose default is a Boolean. */
    fun isSwitchType(): Boolean = defaultValue is Boolean
    val isPlaySpeedType: Boolean
        get() = this is SettingPlaySpeed

    /** Play a track's model audio before follow reading it. */
    object FollowPlayTrack : ReaderSettingEvent("跟读前播放原音", "follow_play_track", true)

    object PlayerSpeed : ReaderSettingEvent("播放速度", "player_speed", 1.0f), SettingPlaySpeed

    object ProtectEyesight : ReaderSettingEvent("护眼模式", "protect_eyesight", false)

    object ShowTranslate : ReaderSettingEvent("显示翻译", "show_translate", false)
}
