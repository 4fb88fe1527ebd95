/*
 * Wraps one ExoPlayer for the reader. play turns a URL into the book's downloaded copy when
 * setBookId has named a book, loads it and starts or holds playback; stop clears it. The player is
 * built on first use and passes its state, error, speed, volume and event callbacks to each
 * registered PlayerListener. setBookId must come before play for a local file to be found.
 */
package com.renvatec.sdk.nb_tools.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.renvatec.sdk.nb_tools.file.BookDirHelper
import com.renvatec.sdk.nb_tools.media.core.IMediaPlayer
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The reader's player (media3 ExoPlayer). A URL whose file the book has downloaded plays from
 * that file; any other plays from the server.
 */
class NBPlayer @JvmOverloads constructor(
    context: Context,
    val type: PlayerType = PlayerType.BOOK
) : IMediaPlayer {
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch, which iterates a
     * snapshot; addIfAbsent keeps each listener in the list once, so it gets each event once.
     */
    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private var bookId: String? = null

    /** The URI given to the last play call, local or remote. */
    var currentUri: String? = null
        private set

    /**
     * Built on first access by any call that touches the player, so release() before any play
     * builds a player only to release it. It holds the application context, never the Activity
     * passed in.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context.applicationContext).build().apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) =
                    listeners.forEach { it.onIsPlayingChanged(isPlaying) }

                override fun onPlaybackStateChanged(playbackState: Int) =
                    listeners.forEach { it.onPlayerStateChanged(playbackState) }

                override fun onPlayerError(error: PlaybackException) =
                    listeners.forEach { it.onPlayerError(error) }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) =
                    listeners.forEach { it.onPlayerSpeedChanged(playbackParameters.speed) }

                override fun onVolumeChanged(volume: Float) = listeners.forEach { it.onVolumeChanged(volume) }

                // Listeners receive this NBPlayer as the IMediaPlayer, not the ExoPlayer, so they
                // can read only playing state, position and duration.
                override fun onEvents(player: Player, events: Player.Events) =
                    listeners.forEach { it.onEvents(this@NBPlayer, events) }
            })
        }
    }

    fun setBookId(bookId: String?) {
        this.bookId = bookId
    }

    fun addListener(listener: PlayerListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    /** The downloaded file of [url] when the book has it, else [url] itself. */
    fun resolve(url: String): String {
        val id = bookId ?: return url
        // A lookup that throws counts as no downloaded file.
        val file = runCatching { BookDirHelper.getBookDetailResource(id, url) }.getOrNull()
        // A missing file, a directory or an empty file falls back to the URL. Example: with a book
        // set and a 2048-byte downloaded file the result is that file's file: URI; with a 0-byte
        // file it is the URL unchanged.
        return if (file != null && file.isFile && file.length() > 0) file.toURI().toString() else url
    }

    fun playAudio(url: String, playWhenReady: Boolean) = play(url, playWhenReady, 0L)

    fun playVideo(url: String, playWhenReady: Boolean) = play(url, playWhenReady, 0L)

    /** Plays [url] from [startMs]; an empty URL only stops. */
    fun play(url: String, playWhenReady: Boolean, startMs: Long) {
        if (url.isEmpty()) {
            stop()
            return
        }
        val uri = resolve(url)
        currentUri = uri
        // Replaces whatever was loaded and starts at startMs; playWhenReady is set before prepare,
        // so playback begins once buffered, or waits for resume() when false.
        exoPlayer.setMediaItem(MediaItem.fromUri(uri), startMs)
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }

    fun pause() = exoPlayer.pause()

    fun resume() = exoPlayer.play()

    fun stop() {
        currentUri = null
        exoPlayer.stop()
        // With the items cleared, resume() has nothing to play until the next play call.
        exoPlayer.clearMediaItems()
    }

    fun setSpeed(speed: Float) = exoPlayer.setPlaybackSpeed(speed)

    fun release() = exoPlayer.release()

    override fun isPlaying(): Boolean = exoPlayer.isPlaying

    override fun getCurrentPosition(): Long = exoPlayer.currentPosition

    /**
     * ExoPlayer gives C.TIME_UNSET while the duration is unknown.
     */
    override fun getDuration(): Long = exoPlayer.duration
}
