/*
 * Holds a LazyItemScope lambda whose only content is HuiContentLoading, the same as the paged-list
 * loading item.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHuiSearchableListKt3 {
        @Suppress("EmptyFunctionBlock")
    val lambda: @Composable LazyItemScope.() -> Unit = {
        HuiContentLoading()
    }
}
