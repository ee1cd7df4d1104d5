package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable

/**
 * This interface provides an action for closing HUI screens.
 */
interface CloseActionProvider {
    /**
     * Gets an action to close the current HUI screen
     */
    @Composable
    fun getCloseAction(): () -> Unit
}
