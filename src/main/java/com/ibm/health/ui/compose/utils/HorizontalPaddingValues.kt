/*
 * Keeps only the horizontal insets of a base PaddingValues: top and bottom are forced to zero,
 * while left and right still follow the layout direction through the base.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class HorizontalPaddingValues(val base: PaddingValues) : PaddingValues {
    override fun calculateBottomPadding(): Dp = 0.dp

    override fun calculateTopPadding(): Dp = 0.dp

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        base.calculateLeftPadding(layoutDirection)

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        base.calculateRightPadding(layoutDirection)
}
