/*
 * Closes the current screen by triggering back-press handling on the nearest dispatcher owner in
 * composition.
 */
package com.ibm.health.ui.compose.theme

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * This provider provides a close action that simply goes back
 */
open class DefaultCloseActionProvider : CloseActionProvider {
    @Composable
    override fun getCloseAction(): () -> Unit {
        val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Remembered per dispatcher, so recompositions return the same lambda; with no owner in
        // composition, invoking it does nothing.
        return remember(onBackDispatcher) {
            {
                onBackDispatcher?.onBackPressed()
            }
        }
    }
}
