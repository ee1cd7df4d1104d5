/*
 * Wraps a PaddingValues so that only its top value passes through. Left, right and bottom are
 * always zero, whatever the layout direction, and the top value is read from base on each call.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class TopPaddingValues(val base: PaddingValues) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateTopPadding(): Dp = base.calculateTopPadding()
    override fun calculateBottomPadding(): Dp = 0.dp
}
