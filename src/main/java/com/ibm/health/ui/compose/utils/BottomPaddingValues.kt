/*
 * Keeps only the bottom padding of a wrapped PaddingValues; top, left and right are always zero in
 * either layout direction.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class BottomPaddingValues(val base: PaddingValues) : PaddingValues {
    override fun calculateTopPadding(): Dp = 0.dp
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    /**
     * Delegated to base on each call rather than copied once.
     */
    override fun calculateBottomPadding(): Dp = base.calculateBottomPadding()
}
