@file:JvmName("CloseConfirmationDialogUtilsKt")

package com.ibm.health.common.ui.navigation

/**
 * Runs a given block of code with a close confirmation dialog
 *
 * @param navigator the navigator to use to show the close confirmation dialog
 * @param closeConfirmationAction the action to take when the user chooses to close the underlying screen
 * @param block the code block to run
 */
public suspend fun <R> runWithCloseConfirmationDialog(
    navigator: CloseConfirmationNavigator,
    closeConfirmationAction: () -> Unit,
    block: suspend () -> R,
): R {
    return CloseAction.withSideAction(
        {
            // takeOver = true lets the dialog show while the flow holds the screen lock. The when covers both results, so a new result type
            // must be handled here.
            when (navigator.closeConfirmationDialog().show(takeOver = true)) {
                // The close action runs only on Close. KeepOpen does nothing.
                CloseConfirmationResult.Close -> closeConfirmationAction()
                CloseConfirmationResult.KeepOpen -> Unit
            }
        },
    ) {
        // The block's result is returned to the caller.
        block()
    }
}
