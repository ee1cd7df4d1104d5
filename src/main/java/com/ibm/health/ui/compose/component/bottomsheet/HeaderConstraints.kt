package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.ui.graphics.painter.Painter
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderConstraints(
    private val headerBackgroundPainter: Painter?,
    private val isCompactWidth: Boolean,
    private val headerRef: ConstrainedLayoutReference,
    private val fullScreen: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        if (headerBackgroundPainter != null && isCompactWidth) {
            // With a header background at compact width, the body content starts at the top
            // of the parent.
            constrainAs.top.linkTo(constrainAs.parent.top)
        } else {
            // Otherwise the body content starts below the header.
            constrainAs.top.linkTo(headerRef.bottom)
        }
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)

        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        // The zero weight gives this element no share of extra space in a weighted vertical chain.
        constrainAs.verticalChainWeight = 0f

        // Full screen fills the space between its top link and the parent bottom. Otherwise it
        // wraps its content.
        constrainAs.height =
            if (fullScreen) Dimension.fillToConstraints else Dimension.wrapContent
    }
}
