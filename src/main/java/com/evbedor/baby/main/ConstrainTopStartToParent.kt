/*
 * Pins a composable's top and start edges to the parent's, placing it in the top-start corner.
 */
package com.evbedor.baby.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(_this: ConstrainScope) {
        _this.top.linkTo(_this.parent.top)
        _this.start.linkTo(_this.parent.start)
    }
}
