/*
 * Scrolls non-lazy content so that a focused item lying below the bottom button moves into view.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState

internal class ScrollToFocusedItem(
    private val listContent: (LazyListScope.() -> Unit)?,
    private val scrollState: ScrollState,
    private val focusedItemPosition: MutableFloatState,
    private val bottomButtonPosition: MutableFloatState
) {
    suspend operator fun invoke() {
        if (listContent == null && focusedItemPosition.floatValue > bottomButtonPosition.floatValue) {
            // Example: scroll value 100, item at 900 and button at 700 give 300, which lifts the
            // item by the 200 overlap.
            val scrollTo =
                scrollState.value + focusedItemPosition.floatValue - bottomButtonPosition.floatValue
            scrollState.animateScrollTo(scrollTo.toInt())
        }
    }
}
