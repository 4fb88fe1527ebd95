/*
 * Waits one second, then jumps the pager to the next page. Cancelling the coroutine during the
 * wait skips the jump.
 */
package com.evbedor.baby.beidanci

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal class PagerScreenAutoAdvanceCoroutine(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        delay(1000L)
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
