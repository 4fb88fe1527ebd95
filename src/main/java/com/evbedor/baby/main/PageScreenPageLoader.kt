/*
 * Requests the next page of programs from the view model when the bottom flag is set.
 */
package com.evbedor.baby.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.evbedor.baby.main.viewmodels.ListenReadViewModel
import kotlinx.coroutines.flow.collectLatest

internal class PageScreenPageLoader(
    private val isReachBottom: Boolean,
    private val vm: ListenReadViewModel,
    private val act: ProgramHomeAct,
    private val pageIndex: MutableState<Int>
) {
    suspend fun load() {
        // The flag is a plain constructor value rather than snapshot state, so the flow yields it
        // once and each load call fetches at most one page.
        snapshotFlow { isReachBottom }.collectLatest { isBottom ->
            if (isBottom) {
                // Advanced before the fetch, so from 1 the request asks for page 2.
                pageIndex.value = pageIndex.value + 1
                vm.fetchProgramHomeListData(
                    pageIndex.value,
                    act.cateId,
                    if (act.isBook() == 0) "inputtime desc" else "inputtime asc",
                    true
                )
            }
        }
    }
}
