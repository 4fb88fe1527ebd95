/*
 * Installed as a nested-scroll connection, it passes each pre-scroll vertical delta to the view
 * model before the child scrolls.
 */
package com.evbedor.baby.main

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel

class PartHomeScrollConnection(private val vm: AIPartHomeViewModel) : NestedScrollConnection{
        // Reports the vertical scroll delta to drive the title alpha; consumes nothing.
        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // The sign is flipped, so a negative y gives a positive value; for example, -30
            // becomes 30.
            vm.updateTitleAlpha(-available.y)
            return Offset.Zero
        }

}
