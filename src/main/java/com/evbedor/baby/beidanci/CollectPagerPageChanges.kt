/*
 * Watches the pager's current page and reloads playback for each newly shown word. On each change
 * it clears the view model's playing flags and restores the page's saved recording path and score
 * for the recording accent. It then stops the old audio and queues a new sequence on the
 * ExoPlayer. collectLatest cancels the work for a page if the page changes again before that work
 * finishes.
 */
package com.evbedor.baby.beidanci

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPagerPageChanges(
    pagerState: PagerState,
    wordList: SnapshotStateList<WordSpeedRememberHome>,
    vm: WordSpeedRememberPhonicsViewModel,
    act: WordSpeedRememberPhonicsAct,
    isUsAccent: State<Boolean>,
    audioPath: MutableState<String>,
    usAccent: State<Boolean>,
) {
    // The list must hold an entry for every page the pager can show, because each page is used
    // directly as a list index.
    snapshotFlow { pagerState.currentPage }.collectLatest { page ->
        val item = wordList[page]

        // 切页后重置播放标志
        vm.updateWordPlaying(false)
        vm.updateRecordPlaying(false)
        vm.updateSentencePlaying(false)

        // 同步跟读录音路径与评测结果
        audioPath.value = if (isUsAccent.value) item.usOralAudio else item.ukOralAudio
        // The recording state follows isUsAccent, while the phonics and voice clips below follow
        // usAccent, so the two can differ.
        act.evalResult = if (isUsAccent.value) item.usEavlResult else item.ukEavlResult

        // 清空旧的播放列表
        act.localPlayer.stop()
        act.exoPlayer.clearMediaItems()
        act.exoPlayer.pauseAtEndOfMediaItems
        if (act.exoPlayer.isPlaying) act.exoPlayer.stop()

        // 根据显示的口音构建音素列表
        val phoneticList: List<MediaItem> = (if (usAccent.value) item.us_phonics else item.uk_phonics).map {
            MediaItem.Builder().setUri(Uri.parse(it.mp3)).setMimeType("audio/mpeg").build()
        }
        val byURI3 = MediaItem.Builder().setUri(Uri.parse(if (usAccent.value) item.voice2 else item.voice1)).setMimeType("audio/mpeg").build()

        // 构建口音音频序列：口音音频 + 所有音素音频 + 口音音频
        act.exoPlayer.addMediaItem(byURI3)
        act.exoPlayer.addMediaItems(phoneticList)
        act.exoPlayer.addMediaItem(byURI3)
        // playWhenReady is set before prepare, so playback starts as soon as the player has
        // buffered the queue.
        act.exoPlayer.playWhenReady = true
        act.exoPlayer.prepare()
    }
}
