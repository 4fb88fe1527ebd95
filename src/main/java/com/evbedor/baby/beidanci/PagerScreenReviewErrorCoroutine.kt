/*
 * Starts error review by jumping the pager to page 0 and replacing all exam items with questions
 * built from the activity's error words. It then sets the review flag.
 */
package com.evbedor.baby.beidanci

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome

internal class PagerScreenReviewErrorCoroutine(
    private val pagerState: PagerState,
    private val act: WordSpeedRememberTestAct,
    private val examItems: SnapshotStateList<WordSpeedRememberHome.ExamItem>,
    private val reviewError: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(0)
        val newQuestions = act.generatedQuestions(act.errorWordList, true)
        examItems.clear()
        examItems.addAll(newQuestions)
        // The error list is cleared only after the new questions are built, because it is the
        // input passed to generatedQuestions.
        act.errorWordList.clear()
        reviewError.value = true
    }
}
