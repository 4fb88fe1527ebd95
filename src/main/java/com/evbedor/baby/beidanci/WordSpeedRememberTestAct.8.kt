package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.media.LocalPlayer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordSpeedRememberTestAct : BaseActivity() {

    private val mediaPlayer = MediaPlayer()

    private fun p_isFav(f: MutableState<Boolean>) = f.value
    private fun p_setFav(f: MutableState<Boolean>, v: Boolean) { f.value = v }

    // Removes the word from the word book if it is already added, otherwise adds it in the background.
    private fun p_toggleFav(h: WordSpeedRememberHome, a: WordSpeedRememberTestAct, f: MutableState<Boolean>) {
        if (p_isFav(f)) {
            NewWordSyncUtils.getInstance().deleteWord(h.word)
            p_setFav(f, false); h.added = false; a.showToast("取消收藏成功")
        } else {
            a.lifecycleScope.launch(Dispatchers.IO) {
                NewWordSyncUtils.getInstance().addWord(h.word)
                // Compose state and the toast are updated on the main thread, and only after the
                // add has finished.
                withContext(Dispatchers.Main) {
                    p_setFav(f, true); h.added = true; a.showToast("收藏成功")
                }
            }
        }
    }

    /**
     * Only indices 0 to 3 map to a letter; any other index gives an empty string.
     */
    private fun indexToChar(idx: Int): String = when(idx) {
        0 -> "A"
        1 -> "B"
        2 -> "C"
        3 -> "D"
        else -> ""
    }

    /**
     * Matching ignores case under the root locale, so device-specific casing rules cannot change
     * the letter; anything other than A to D falls back to 0, the same as "A".
     */
    private fun charToIndex(s: String): Int = when(s.uppercase(java.util.Locale.ROOT)) {
        "A" -> 0
        "B" -> 1
        "C" -> 2
        "D" -> 3
        else -> 0
    }

    private fun playAnswerSound(isRight: Boolean){
        val soundName = if (isRight) "exam_right.mp3" else "exam_error.mp3"
        try{
            val afd = assets.openFd("score/$soundName")
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // setDataSource is only accepted from the idle state, so the player is reset before
            // each new sound.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // Resetting after a failure returns the player to idle, so the next call can load a
            // sound again.
            mediaPlayer.reset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        localPlayer.release()
    }

    lateinit var localPlayer: LocalPlayer
    companion object {
        fun launch(context: Context, paramJson: String) {
            context.startActivity(Intent(context, WordSpeedRememberTestAct::class.java).putExtra("paramJson", paramJson))
        }
    }
}
