/*
 * Emits empty Spacer composables that take up a fixed size along one axis only, giving fixed gaps
 * between sibling elements.
 */
package com.ibm.health.ui.compose.component.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object HuiSpacer {
    /**
     * A horizontal spacer with [width].
     */
    @Composable
    fun Width(width: Dp) {
        // Only the width is set, so the height comes from the parent's minimum constraints.
        Spacer(modifier = Modifier.width(width))
    }

    /**
     * A vertical spacer with [height].
     */
    @Composable
    fun Height(height: Dp) {
        // Only the height is set, so the width comes from the parent's minimum constraints.
        Spacer(modifier = Modifier.height(height))
    }
}
