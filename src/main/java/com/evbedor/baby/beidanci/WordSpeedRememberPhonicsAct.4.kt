package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.baby.ui.theme.green_neutral
import com.evbedor.baby.ui.theme.orange_neutral
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.baby.ui.word.db.NewWordDbAdapter
import com.evbedor.baby.ui.word.entity.NewWordEntity

class WordSpeedRememberPhonicsAct : BaseActivity() {
    companion object {
        fun launch(context: Context, paramJson: String) {
            context.startActivity(Intent(context, WordSpeedRememberPhonicsAct::class.java).apply {
                putExtra("paramJson", paramJson)
            })
        }
    }

    /**
     * This must be set before any phonic audio tap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: ExoPlayer
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>

    // Toggles between the UK and US accent
    private fun onSwitchAccentClick(model: WordSpeedRememberPhonicsViewModel, accentState: State<Boolean>) {
        model.switchAccent(!accentState.value)
    }

    // Adds the current word to the new-word book, or removes it if it is already there
    private fun onFavoriteClick(
        index: Int,
        currentWord: MutableState<WordSpeedRememberHome>,
        favoriteChecked: MutableState<Boolean>
    ) {
        if (!currentWord.value.isFavorite) {
            val entity = NewWordEntity()
            entity.word = currentWord.value.word
            entity.id = currentWord.value.id.toString()
            entity.spell = currentWord.value.uk
            entity.americanSpell = currentWord.value.us
            // The word must not be empty, because first() throws on an empty string.
            entity.firstChar = currentWord.value.word.first().toString()
            entity.meaning = currentWord.value.abstract
            NewWordDbAdapter.getInstance().saveNewWord(entity)
            favoriteChecked.value = true
        } else {
            NewWordDbAdapter.getInstance().removeWord(currentWord.value.word)
            favoriteChecked.value = false
        }
        // Copies the new state into wordList so the entry at this index matches the new-word book.
        wordList[index].isFavorite = favoriteChecked.value
    }

    // Plays the audio of the tapped phonic
    private fun onPhonicAudioClick(
        index: Int,
        phonic: WordSpeedRememberHome.Phonic,
        currentPhonicIndex: MutableState<Int>
    ) {
        currentPhonicIndex.value = index
        // Stops any clip still playing before the tapped phonic's audio replaces it.
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
        exoPlayer.clearMediaItems()
        exoPlayer.setMediaItem(
            MediaItem.Builder().setUri(Uri.parse(phonic.mp3))
                .setMimeType(MimeTypes.AUDIO_MPEG)
                .build()
        )
        setPhonicPlayingIndex(index)
        // Playback is requested before prepare, so the clip starts as soon as it has buffered.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    // Opens the video of the tapped phonic in an external player
    private fun onPhonicVideoClick(
        phonic: WordSpeedRememberHome.Phonic,
        currentPhonicIndex: MutableState<Int>
    ) {
        // Clears the highlighted phonic, since the video plays in another app and no phonic audio
        // is playing here.
        currentPhonicIndex.value = -1
        playNetworkVideo(this, phonic.mp4)
    }

    private fun playNetworkVideo(context: Context, videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "video/*")
        val chooser = Intent.createChooser(intent, "\u9009\u62e9\u89c6\u9891\u64ad\u653e\u5668")
        // The chooser starts only when it resolves to an activity; otherwise a toast is shown
        // instead.
        if (chooser.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
            return
        }
        showToast("\u672a\u627e\u5230\u652f\u6301\u7684\u89c6\u9891\u64ad\u653e\u5668")
    }

    // Below 60 is red, 80 and above is green, otherwise orange
    private fun pointColorRes(point: Int): Int {
        // For example, 59 is red, 60 and 79 are orange, and 80 is green.
        if (point < 60) {
            return red_neutral
        }
        if (point >= 80) {
            return green_neutral
        }
        return orange_neutral
    }
}
