/*
 * Feeds vertical scroll deltas into the view model's title fade without consuming any scroll.
 */
package com.evbedor.baby.main

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.evbedor.baby.main.viewmodels.ListenReadViewModel

class PageScreenScrollConnection(private val vm: ListenReadViewModel) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Negated, so upward content scroll (negative y) gives a positive value.
        vm.updateTitleAlpha(-available.y)
        return super.onPreScroll(available, source)
    }
}
