/*
 * Parcelable navigation target that carries the dialog model and its callback key, and builds an
 * InfoDialogFragment from them.
 */
package com.ibm.health.ui.dialog

import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.withArgs
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class InfoDialogFragmentNav(
    val egaDialog: EgaDialog,
    val buttonActionsId: UUID
) : FragmentDestination {
    override fun build(): InfoDialogFragment {
        val customAlertDialog = InfoDialogFragment().withArgs(this).apply {
            // Copies the model's cancelable flag onto the fragment as well as onto the built
            // dialog.
            isCancelable = egaDialog.cancelable
        }
        return customAlertDialog
    }
}
