/*
 * Connects the oral evaluation engine to Compose state. The start, result and error callbacks
 * switch isRecording on and off. Volume updates drive a level meter. A result is stored on the
 * word shown on the current pager page, under whichever accent is selected. The recording path is
 * built from act.wordEvalPath and oralName, so oralName must hold the name of the take being
 * scored before onResult runs.
 */
package com.evbedor.baby.beidanci

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.entity.SOralResult
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralScore

class PagerOralCallback(
    private val isRecording: MutableState<Boolean>,
    private val volume: MutableState<Float>,
    private val act: WordSpeedRememberPhonicsAct,
    private val wordList: SnapshotStateList<WordSpeedRememberHome>,
    private val pagerState: PagerState,
    private val isUsAccent: State<Boolean>,
    private val oralName: MutableState<String>,
    private val audioPath: MutableState<String>,
) : OralCallback {
    override fun onStart() {
        isRecording.value = true
    }

    override fun onVolume(v: Int) {
        // Divides the volume by 25 and floors it at 0.1. For example, 50 gives 2.0, and 1 gives
        // 0.04, which is shown as 0.1.
        val level = v / 25f
        volume.value = if (level < 0.1f) 0.1f else level
    }

    override fun getOralPath(): String {
        return act.wordEvalPath
    }

    override fun onResult(
        sOralResult: SOralResult?,
        resultEntities: java.util.ArrayList<WordEntity>?,
        oralScore: OralScore?,
        duration: Double
    ) {
        super.onResult(sOralResult, resultEntities, oralScore, duration)
        isRecording.value = false
        act.evalResult = sOralResult?.result
        // The result goes to whichever page is current when the callback arrives.
        wordList[pagerState.currentPage].let {
            val word = it.copy()
            if (isUsAccent.value) {
                word.usEavlResult = sOralResult?.result
                word.usOralAudio = "${act.wordEvalPath}/${oralName.value}"
            } else {
                word.ukEavlResult = sOralResult?.result
                word.ukOralAudio = "${act.wordEvalPath}/${oralName.value}"
            }
            audioPath.value = "${act.wordEvalPath}/${oralName.value}"
            // The list changes only when the element is replaced, not when fields are set on the
            // existing one.
            wordList[pagerState.currentPage] = word
        }
    }

    override fun onError(errorMsg: String?) {
        super.onError(errorMsg)
        // Only the recording flag is reset; evalResult and the word keep their previous values.
        isRecording.value = false
    }
}
