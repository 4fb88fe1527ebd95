/*
 * Constants shared by the playback code: notification channel and ID, state, mode and scale enums,
 * default seek and reconnect values, and MMKV keys. The channel ID and notification ID are read by
 * MediaPlaybackService's channel setup and by both of its notification builders, so they must stay
 * in step.
 */
package com.evbedor.media3

import androidx.media3.ui.AspectRatioFrameLayout

/**
 * 播放器全局常量配置
 */
object PlayerConstant {
    // 通知渠道（Android 8.0+必需）
    const val NOTIFICATION_CHANNEL_ID = "EXO_PLAYER_MEDIA_CHANNEL"
    /**
     * Shown to users as the channel's name in the system notification settings.
     */
    const val NOTIFICATION_CHANNEL_NAME = "音视频播放通知"
    // 通知ID
    const val NOTIFICATION_ID = 1001
    // 播放器状态
    enum class PlayState { IDLE, BUFFERING, PLAYING, PAUSED, ENDED, ERROR }
    // 播放模式
    enum class PlayMode { SEQUENCE, SINGLE_LOOP, LIST_LOOP, RANDOM }
    // 视频填充模式
    enum class VideoScaleMode { FILL, FIT, ZOOM, NONE }
    const val DEFAULT_SEEK_DURATION = 10000L
    const val DEFAULT_RECONNECT_COUNT = 3
    // MMKV 存储键
    object MmkvKey {
        /**
         * Changing any key string leaves values saved under the old key unread.
         */
        const val IS_MUTE = "player_is_mute"
        const val CURRENT_VOLUME = "player_current_volume"
        const val CURRENT_POSITION = "player_current_position"
        const val CURRENT_SPEED = "player_current_speed"
        const val IS_PLAY_WHEN_READY = "player_is_play_when_ready"
        const val CURRENT_PLAY_LIST_INDEX = "player_current_play_list_index"
        const val CURRENT_MEDIA_ITEM_URI = "player_current_media_uri"
    }

    // 视频填充模式转换为PlayerView的resizeMode（FILL为3，ZOOM为4，其余为0）
    fun VideoScaleMode.toPlayerViewResizeMode(): Int {
        // NONE and FIT both fall to the else branch and map to the fit mode.
        return when (this) {
            VideoScaleMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            VideoScaleMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }
}
