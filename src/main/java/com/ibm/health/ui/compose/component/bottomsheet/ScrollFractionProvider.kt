package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import kotlin.math.max

/**
 * Returns 0..1, how far the title has scrolled out, read from the list state or the plain scroll
 * state.
 */
private class ScrollFractionProvider(
    private val listContent: (LazyListScope.() -> Unit)?,
    private val lazyListState: LazyListState,
    private val titleTop: MutableFloatState,
    private val scrollState: ScrollState,
) : () -> Float {
    override fun invoke(): Float {
        return if (listContent != null) {
            if (lazyListState.firstVisibleItemIndex == 0) {
                // We are somewhere in the title, scrolling the LazyColumn will scroll out the title
                val firstVisibleItemOffset = lazyListState.firstVisibleItemScrollOffset
                // The floor of 1 prevents division by zero before the title is measured; e.g.
                // offset 30 over titleTop 120 gives 0.25.
                val titleTopWithMin1 = max(1f, titleTop.floatValue)
                (firstVisibleItemOffset / titleTopWithMin1).coerceIn(0f, 1f)
            } else {
                // We are somewhere beyond the title, LazyColumn reached the top and moved out of the title
                1f
            }
        } else {
            // With titleTop at zero there is no ratio, so any scroll counts as 1 and no scroll as
            // 0.
            titleTop.floatValue.takeUnless { 0f == it }?.let { maxScrollableHeight ->
                (scrollState.value / maxScrollableHeight).coerceIn(0f, 1f)
            } ?: if (scrollState.value > 0f) {
                1f
            } else {
                0f
            }
        }
    }
}
