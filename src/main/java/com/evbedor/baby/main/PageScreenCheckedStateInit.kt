/*
 * Seeds the observable check map from an item's flag only when its id has no entry, keeping
 * existing values.
 */
package com.evbedor.baby.main

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.evbedor.baby.entity.ProgramDetailItem

internal class PageScreenCheckedStateInit(
    private val checkedStates: SnapshotStateMap<String, Boolean>,
    private val item: ProgramDetailItem
) {
    fun run() {
        if (!checkedStates.containsKey(item.id)) {
            checkedStates[item.id] = item.isCheck
        }
    }
}
