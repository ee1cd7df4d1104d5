package com.ibm.health.common.ui.navigation

/**
 * An add-on for the common UI [ScreenNavigator], which allows for displaying a
 * "Confirm discarding changes and closing" dialog
 */
public interface CloseConfirmationNavigator {
    /**
     * Opens the close confirmation dialog
     */
    public fun closeConfirmationDialog(): ResultNav<CloseConfirmationResult>
}
