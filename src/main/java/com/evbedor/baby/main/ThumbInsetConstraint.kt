/*
 * Places a composable after ivThumb, stretching to the parent's end and sharing the thumbnail's
 * bottom edge.
 */
package com.evbedor.baby.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ThumbInsetConstraint(private val ivThumb: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(_this: ConstrainScope) {
        // The 12 dp margin leaves a gap between the thumbnail and this element.
        _this.start.linkTo(ivThumb.end, margin = 12.dp)
        _this.end.linkTo(_this.parent.end)
        _this.bottom.linkTo(ivThumb.bottom)
        // Width fills the space from 12 dp past the thumbnail to the parent's end.
        _this.width = Dimension.fillToConstraints
    }
}
