/*
 * Places a composable directly above the rowActions reference, against the parent's end edge, with
 * its start edge left unconstrained.
 */
package com.evbedor.baby.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RowActionsConstraint(
    private val rowActions: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(_this: ConstrainScope) {
        _this.bottom.linkTo(rowActions.top)
        _this.end.linkTo(_this.parent.end)
    }
}
