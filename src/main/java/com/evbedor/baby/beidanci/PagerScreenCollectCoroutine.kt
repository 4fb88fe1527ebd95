/*
 * Reacts to each page change of the exam pager by reading the item now shown and deciding whether
 * the next button should appear. It then clears all three playing flags in the view model, stops
 * the local player, and autoplays the word audio for question types 7 and 8.
 */
package com.evbedor.baby.beidanci

import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import kotlinx.coroutines.flow.collectLatest

internal class PagerScreenCollectCoroutine(
    private val pagerState: PagerState,
    private val examItems: SnapshotStateList<WordSpeedRememberHome.ExamItem>,
    private val vm: WordSpeedRememberPhonicsViewModel,
    private val act: WordSpeedRememberTestAct,
    private val showNext: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        snapshotFlow { pagerState.currentPage }.collectLatest { idx ->
            val item = examItems[idx]
            // Next shows only for an answered, wrong item. For example, selection "B" with answer
            // "C" gives true, while an empty selection gives false.
            showNext.value = !TextUtils.isEmpty(item.selection) && item.selection != item.answer
            vm.updateExamWordPlaying(false)
            vm.updateAnalysisWordPlaying(false)
            vm.updateSentencePlaying(false)
            act.localPlayer.stop()
            // Question types 7 and 8 play the word audio when the page is shown
            if (item.type == 7 || item.type == 8) {
                vm.updateExamWordPlaying(true)
                act.localPlayer.play(Uri.parse(item.voice_url))
            }
        }
    }
}
