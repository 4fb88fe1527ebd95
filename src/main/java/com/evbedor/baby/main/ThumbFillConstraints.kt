/*
 * Spans a composable across ivThumb's width and aligns its bottom with ivThumb's, so it sits over
 * the thumbnail's lower edge.
 */
package com.evbedor.baby.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ThumbFillConstraints(private val ivThumb: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(_this: ConstrainScope) {
        _this.start.linkTo(ivThumb.start)
        _this.end.linkTo(ivThumb.end)
        _this.bottom.linkTo(ivThumb.bottom)
        // fillToConstraints makes the width equal the span between the two links, here the
        // thumbnail's width.
        _this.width = Dimension.fillToConstraints
    }
}
