/*
 * Stores a composable icon lambda and invokes it as-is from Content().
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable

internal class HuiListItemContentIconSlot(
    private val icon: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        icon()
    }
}
