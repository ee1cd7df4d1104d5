/*
 * Holds a composable lambda and renders it, unchanged, whenever Content() is composed.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable

internal class HuiCollectionListEntryEndSlot(
    private val end: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        end()
    }
}
