/*
 * Hosts a player view inside this frame and owns the ExoPlayer it plays through. Detaching posts
 * the player's release to the main looper instead of releasing at once. A reattach before that
 * post runs, such as a move between parents through setParent, therefore cancels the release. An
 * attach after a real release builds a new player for the held player view.
 */
package com.renvatec.sdk.bookreader.widget.reader.translation

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import com.renvatec.sdk.nb_tools.media.ui.NBPlayerView

/**
 * The player of a two-language video with its subtitle data (parse).
 */
class TranslationView(context: Context) : FrameLayout(context) {
    var parse: Any? = null
    private var player: ExoPlayer? = null
    private var playerView: NBPlayerView? = null
    private val releaseHandler = Handler(Looper.getMainLooper())
    /**
     * The view is unbound before release, so it never keeps a released player.
     */
    private val releasePlayer = Runnable {
        player?.let {
            playerView?.player = null
            it.release()
            player = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        releaseHandler.removeCallbacks(releasePlayer)
        // A player released at detach is made again for the view it was set on.
        if (player == null && playerView != null) createPlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseHandler.post(releasePlayer)
    }

    fun createPlayer() {
        // An existing player is reused; a new one is built on the application context, not the
        // view's.
        if (player == null) player = ExoPlayer.Builder(context.applicationContext).build()
        playerView?.player = player
    }

    fun setPlayerView(view: NBPlayerView) {
        playerView = view
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // May be null until createPlayer runs.
        view.player = player
        view.visibility = View.VISIBLE
    }

    fun setParent(parent: ViewGroup) {
        // The identity check skips the remove and re-add, and the detach and attach they cause,
        // when the view is already in place.
        if (this.parent !== parent) {
            (this.parent as? ViewGroup)?.removeView(this)
            parent.addView(this)
        }
    }

    fun setPageBackgroundColorResId() {
        setBackgroundColor(Color.BLACK)
    }
}
