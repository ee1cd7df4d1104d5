/*
 * Parcelable overlay navigation entry that carries a MessageDialog and builds the Compose dialog
 * screen from it.
 */
package com.ibm.health.ui.dialog

import com.ibm.health.common.navigation.android.OverlayScreen
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ComposeMessageDialogScreenNav(
    val dialog: MessageDialog
) : ComposeNavWithResult<MessageDialogResult>(), OverlayScreen {

    override fun build(): ComposeMessageDialogScreen {
        return ComposeMessageDialogScreen(dialog)
    }
}
