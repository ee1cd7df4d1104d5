/*
 * Holds a lambda with a LazyItemScope receiver whose only content is HuiContentLoading, so it fits
 * as a lazy list item.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHuiPagedListKt1 {
    @Suppress("EmptyFunctionBlock")
    val lambda: @Composable LazyItemScope.() -> Unit = {
        HuiContentLoading()
    }
}
