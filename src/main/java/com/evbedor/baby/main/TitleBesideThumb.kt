/*
 * Positions a composable at the parent's top, filling the space between ivThumb's end and the
 * parent's end.
 */
package com.evbedor.baby.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleBesideThumb(private val ivThumb: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(_this: ConstrainScope) {
        _this.top.linkTo(_this.parent.top)
        _this.start.linkTo(ivThumb.end)
        _this.end.linkTo(_this.parent.end)
        // Without fillToConstraints the width would wrap content and be centered between the two
        // links.
        _this.width = Dimension.fillToConstraints
    }
}
