package com.ibm.health.common.ui.navigation

/**
 * An add-on for the common UI [ScreenNavigator], which allows for displaying any of the common error dialogs.
 */
public interface ErrorNavigator {
    /**
     * Opens the generic error dialog.
     */
    public fun errorDialog(error: Throwable): ResultNav<Unit>
}
