/*
 * Moves the pager straight to the next page, with no scroll animation.
 */
package com.evbedor.baby.beidanci

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
