/*
 * Pins a ConstraintLayout child to its parent's top, start and end edges.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEdgesConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The bottom edge stays unlinked, leaving the height free.
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
