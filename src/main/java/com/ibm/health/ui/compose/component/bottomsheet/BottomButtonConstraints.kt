/*
 * Pins a composable to the bottom edge of its ConstraintLayout parent and stretches it between the
 * parent's start and end.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
