package com.renvatec.sdk.nb_tools.media.core

/**
 * The SDK's audio/video player as its listeners see it.
 */
interface IMediaPlayer {
    fun isPlaying(): Boolean

    fun getCurrentPosition(): Long

    fun getDuration(): Long
}
