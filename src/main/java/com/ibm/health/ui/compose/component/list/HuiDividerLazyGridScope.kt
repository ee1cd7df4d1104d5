/*
 * Declares one item-adding call whose parameters mirror a lazy grid's item: an optional key, span
 * lambda and content type, plus content composed in LazyGridItemScope.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable

interface HuiDividerLazyGridScope {

    fun item(
        key: Any? = null,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
        contentType: Any? = null,
        content: @Composable LazyGridItemScope.() -> Unit
    )
}
