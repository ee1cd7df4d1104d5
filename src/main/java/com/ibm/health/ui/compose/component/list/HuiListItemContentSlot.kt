/*
 * Carries a composable content lambda; Content() calls it with no added styling or providers.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable

internal class HuiListItemContentSlot(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        content()
    }
}
