package com.ibm.health.ui

import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogResult

/** Shows message and error dialogs; [DefaultDialogNavigator] picks a Compose or fragment dialog. */
interface DialogNavigator : ErrorNavigator {
    fun dialog(dialog: MessageDialog): ResultNav<MessageDialogResult>

    suspend fun openDialog(dialog: MessageDialog): MessageDialogResult

    override fun errorDialog(error: Throwable): ResultNav<Unit>

    suspend fun openErrorDialog(error: Throwable)
}
