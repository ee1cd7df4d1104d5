package com.ibm.health.ui.compose.component.segmented

import androidx.compose.runtime.Composable

/**
 * One shared object, so this lambda is built once and reused by every caller.
 */
object ComposableSingletons {
    // Preview content: a segmented control with two sample items and a no-op selection handler.
    internal val previewContent: @Composable () -> Unit = {
        SegmentedControl(
            options = listOf(
                "Item1",
                "Item2",
            ),
        ) { }
    }
}
