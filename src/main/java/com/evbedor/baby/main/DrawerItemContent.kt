/*
 * Draws one drawer list row by index, passing the unit at that index, the fragment's subject and
 * the view model to UnitIndexItem.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel

internal class DrawerItemContent(
    private val items: List<AIStudyHomeUnit>,
    private val fragment: AIHomeFragment,
    private val vm: AIHomeViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        fragment.UnitIndexItem(index, items[index], fragment.subject, vm)
    }
}
