/*
 * Wraps a composable lambda as a ComposableItem; invoking it runs the lambda with the given params
 * as its receiver.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.Composable

internal class SimpleComposableItem(
    private val compose: @Composable ComposableItemParams.() -> Unit,
) : ComposableItem {

    @Composable
    override operator fun invoke(params: ComposableItemParams) {
        params.compose()
    }
}
