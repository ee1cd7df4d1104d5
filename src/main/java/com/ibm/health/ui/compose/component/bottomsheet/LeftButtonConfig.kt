package com.ibm.health.ui.compose.component.bottomsheet

/**
 * Sealed class to configure the left button in HuiBottomSheets.
 */
sealed class LeftButtonConfig {
    /**
     * Displays a Back button.
     *
     * @param action Optional action for the back button.
     */
    data class BackAction(val action: (() -> Unit)? = null) : LeftButtonConfig()
}
