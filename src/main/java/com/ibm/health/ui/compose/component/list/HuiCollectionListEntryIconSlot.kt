/*
 * Keeps a composable icon lambda and draws it directly when Content() composes.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable

internal class HuiCollectionListEntryIconSlot(
    private val icon: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        icon()
    }
}
