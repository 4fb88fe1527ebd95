package com.renvatec.sdk.nb_tools.media.core

import androidx.media3.common.Player

/**
 * Events of the SDK's player; a listener overrides the ones it needs.
 */
interface PlayerListener {
    fun onIsPlayingChanged(isPlaying: Boolean) {}

    /** One of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED. */
    fun onPlayerStateChanged(playbackState: Int) {}

    fun onProgressUpdate(position: Long) {}

    fun onPlayerError(e: Exception) {}

    fun onPlayerSpeedChanged(speed: Float) {}

    fun onEvents(player: IMediaPlayer, events: Player.Events) {}

    fun onVolumeChanged(volume: Float) {}
}
