/*
 * Turns the reach-bottom flag into paging requests: a snapshot flow reads the Compose state, drops
 * repeated values and hands each change to LoadMoreCollector, which decides whether to load the
 * next page.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.evbedor.baby.main.viewmodels.ListenReadViewModel

import kotlinx.coroutines.flow.distinctUntilChanged

/**
     * 触底加载更多：当 isReachBottom 变为 true、仍有更多数据且列表未在滚动时触发
     */
    suspend fun collectReachBottom(
        isReachBottom: State<Boolean>,
        vm: ListenReadViewModel,
        lazyListState: LazyListState,
        pageIndex: MutableState<Int>,
        kindCateId: MutableState<Int>,
        clickType: MutableState<ListenReadListAct.Companion.ClickType?>,
    ) {
        // The snapshot flow does not complete on its own, so this suspend call keeps running until
        // its coroutine is cancelled.
        snapshotFlow { isReachBottom.value }
            .distinctUntilChanged()
            .collect(
                LoadMoreCollector(
                    vm,
                    lazyListState,
                    pageIndex,
                    kindCateId,
                    clickType,
                )
            )
    }
