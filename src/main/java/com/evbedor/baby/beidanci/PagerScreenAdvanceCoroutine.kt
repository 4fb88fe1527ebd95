/*
 * Jumps the pager straight to the page after the current one, with no animation.
 */
package com.evbedor.baby.beidanci

import androidx.compose.foundation.pager.PagerState

internal class PagerScreenAdvanceCoroutine(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
