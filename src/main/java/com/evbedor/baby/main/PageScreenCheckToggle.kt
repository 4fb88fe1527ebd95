/*
 * Toggles one item's check mark, mirrors it into the observable map, and recounts checked items to
 * refresh the download total.
 */
package com.evbedor.baby.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.evbedor.baby.entity.ProgramDetailItem

internal class PageScreenCheckToggle(
    private val item: ProgramDetailItem,
    private val checkedStates: SnapshotStateMap<String, Boolean>,
    private val dataList: List<ProgramDetailItem>,
    private val downloadCount: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        item.isCheck = !item.isCheck
        // A missing entry counts as false, so the first toggle stores true whatever item.isCheck
        // was.
        checkedStates[item.id] = !(checkedStates[item.id] ?: false)
        downloadCount.value = dataList.count { it.isCheck }
    }
}
