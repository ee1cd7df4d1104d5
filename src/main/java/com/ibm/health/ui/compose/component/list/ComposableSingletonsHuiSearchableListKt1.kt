/*
 * Wraps a single EmptyState call in a stored composable lambda that takes no parameters.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHuiSearchableListKt1 {

    @Suppress("EmptyFunctionBlock")
    val lambda: @Composable () -> Unit = {
        EmptyState()
    }
}
