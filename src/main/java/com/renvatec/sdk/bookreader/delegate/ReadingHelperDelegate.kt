/*
 * Lazily builds continue and repeat reading helpers tied to the reader activity, and listens to
 * that activity's player so that when playback ends outside continue or repeat mode the view
 * model's current track is cleared. initReadingHelper must run before either getter or any player
 * callback, because both read the lateinit activity field. Of the listener callbacks, only the
 * playback-state one does anything.
 */
package com.renvatec.sdk.bookreader.delegate

import androidx.media3.common.Player

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.isContinue
import com.renvatec.sdk.bookreader.constant.isRepeat
import com.renvatec.sdk.bookreader.helper.ContinueReadingHelper
import com.renvatec.sdk.bookreader.helper.RepeatReadingHelper
import com.renvatec.sdk.bookreader.widget.reader.translation.SplittingSentenceView
import com.renvatec.sdk.nb_tools.media.core.IMediaPlayer
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import com.renvatec.sdk.sdk_rj.R

class ReadingHelperDelegate : IReadingHelper, PlayerListener {

    private lateinit var activity: BookReaderActivity

    private var repeatReadingHelper: RepeatReadingHelper? = null
    private var continueReadingHelper: ContinueReadingHelper? = null

    /**
     * Builds the helper from the stored activity on first call and returns that same instance on
     * every later call.
     */
    override fun getContinueReadingHelper(): ContinueReadingHelper {
        if (continueReadingHelper == null) {
            continueReadingHelper = ContinueReadingHelper(activity)
        }
        return continueReadingHelper!!
    }

    /**
     * Same lazy pattern as the continue helper: one instance per delegate, created on first
     * request.
     */
    override fun getRepeatReadingHelper(): RepeatReadingHelper {
        if (repeatReadingHelper == null) {
            repeatReadingHelper = RepeatReadingHelper(activity)
        }
        return repeatReadingHelper!!
    }

    override fun initReadingHelper(activity: BookReaderActivity) {
        // Stored before registering the listener so callbacks can already reach the activity.
        this.activity = activity
        activity.player.addListener(this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onProgressUpdate(position: Long) {
    }

    override fun onEvents(player: IMediaPlayer, events: Player.Events) {
    }

    override fun onPlayerSpeedChanged(speed: Float) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onPlayerError(e: Exception) {
    }

    override fun onPlayerStateChanged(playbackState: Int) {
        // Only STATE_ENDED is handled; every other playback state is ignored.
        when (playbackState) {
            Player.STATE_ENDED -> {
                activity.viewModel.run {
                    val trackMode = currentTrackMode
                    val splittingView =
                        activity.findViewById<SplittingSentenceView>(R.id.splitting_sentence_view)
                    // Outside continue/repeat mode, clear the finished track unless the sentence view loops
                    if (trackMode?.isContinue() != true && trackMode?.isRepeat() != true) {
                        // With a null track mode both safe calls give null, which is not true, so
                        // this branch runs. Because run is inline, this return leaves
                        // onPlayerStateChanged itself.
                        if (splittingView?.isLoop == true) {
                            return
                        } else {
                            setCurrentPlayTrack(null)
                        }
                    }
                }
            }
        }
    }
}
