/*
 * Registers a restorable mapper under a fixed name that turns a message dialog result into a close
 * confirmation result.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.ui.dialog.MessageDialogResult

val DialogCloseConfirmationResultMapper: RestorableMapper.Ref<MessageDialogResult, CloseConfirmationResult> =
    RestorableMapper.register<MessageDialogResult, CloseConfirmationResult>(
        "DialogCloseConfirmationResultMapper"
    ) {
        // Only POSITIVE closes the screen; any other dialog result keeps it open.
        if (it == MessageDialogResult.POSITIVE) {
            CloseConfirmationResult.Close
        } else {
            CloseConfirmationResult.KeepOpen
        }
    }
