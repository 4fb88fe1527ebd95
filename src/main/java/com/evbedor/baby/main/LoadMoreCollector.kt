/*
 * Receives changes to the reach-bottom flag. On true, it advances the shared page counter and asks
 * the view model for that page. It does nothing when the flag is false, when hasMore is false or
 * while a scroll is still in progress.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.evbedor.baby.main.viewmodels.ListenReadViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val vm: ListenReadViewModel,
    private val lazyListState: LazyListState,
    private val pageIndex: MutableState<Int>,
    private val kindCateId: MutableState<Int>,
    private val clickType: MutableState<ListenReadListAct.Companion.ClickType?>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && vm.hasMore && !lazyListState.isScrollInProgress) {
            // 先翻到下一页，再按新的页码请求数据
            val nextPageIndex = pageIndex.value + 1
            pageIndex.value = nextPageIndex
            // clickType must already be set by the time the list reaches the bottom, because the
            // !! assertion throws on null.
            vm.fetchListData(kindCateId.value, pageIndex.value, clickType.value!!, true)
        }
    }
}
