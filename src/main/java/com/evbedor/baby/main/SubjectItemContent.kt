/*
 * Draws one subject list row by index, passing the unit at that index and the view model to the
 * fragment's UnitItem.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel

internal class SubjectItemContent(
    private val items: List<AIStudyHomeUnit>,
    private val fragment: AIHomeFragment,
    private val vm: AIHomeViewModel,
) {

    /**
     * The index must lie within items, or items[index] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // UnitItem gets no subject, unlike UnitIndexItem.
        fragment.UnitItem(index, items[index], vm)
    }

}
