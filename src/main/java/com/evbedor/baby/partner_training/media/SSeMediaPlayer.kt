package com.evbedor.baby.partner_training.media

import android.content.Context
import android.media.MediaPlayer

/**
 * The player of the AI teacher's streamed replies; the screen only creates it and releases it
 * when it closes.
 */
class SSeMediaPlayer(private val context: Context) {

    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
        player = null
    }
}
