/*
 * Renders one lazy-list row by casting the indexed item and picking an activity composable from
 * its mode.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel

class PageItemContent(
    private val items: List<Any?>,
    private val act: AIStudyPartHomeAct,
    private val vm: AIPartHomeViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        // An index outside the list, or an item of another type, throws here.
        val item = items[i] as AIStudyPartHome.Item
        // Modes 0 and 12 both call Item0, but only 12 passes the view model; modes 5, 6, 11, 20
        // and any other unlisted value draw nothing.
        when (item.mode) {
            0 -> act.Item0(i, item)
            1 -> act.Item0(i, item)
            9 -> act.Item0(i, item)
            2 -> act.Item2(i, item)
            3 -> act.Item3(i, item)
            4 -> act.Item0(i, item)
            7 -> act.Item7(i, item)
            8 -> act.Item7(i, item)
            10 -> act.Item10(i, item, vm)
            12 -> act.Item0(i, item, vm)
            13 -> act.Item2(i, item, vm)
            14 -> act.Item3(i, item, vm)
            15 -> act.Item7(i, item, vm)
            16 -> act.Item7(i, item, vm)
            17 -> act.Item17(i, item, vm)
            18 -> act.Item17(i, item, vm)
            19 -> act.Item7(i, item, vm)
            21 -> act.Item7(i, item, vm)
        }
    }

}
