package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Class that wraps a @Composable function so we can
 * render it without having to worry about the function
 * name.
 */
interface ComposableItem {
    /**
     * Arguments arrive bundled in ComposableItemParams, so callers need not know each function's
     * own signature.
     */
    @Composable
    fun invoke(params: ComposableItemParams)
}

/**
 * Helper method for rendering this composable item with
 * the given [Modifier].
 */
@Composable
fun ComposableItem.Render(modifier: Modifier = Modifier) {
    // The modifier reaches the item only through params; an item that ignores params.modifier
    // drops it.
    invoke(
        ComposableItemParams(
            modifier = modifier
        )
    )
}

/**
 * Helper method for converting a @Composable function
 * to a [ComposableItem].
 */
fun ComposableItem(compose: @Composable (params: ComposableItemParams) -> Unit): ComposableItem =
    SimpleComposableItem(compose)
