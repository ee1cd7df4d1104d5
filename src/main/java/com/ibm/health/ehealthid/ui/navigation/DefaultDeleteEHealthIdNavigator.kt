/*
 * Shows the two dialogs around deleting the Health ID: a warning confirmation before deletion and
 * a success notice after it. Both are MessageDialogs passed to the injected DialogNavigator. The
 * confirmation result becomes Abortable, and the success result is reduced to Unit.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.account.DeleteEHealthIdNavigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.DialogAbortableMapper
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.ibmhealth_ui_common.R
import kotlin.Unit
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_common_okay
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deletion_dialog_cta
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deletion_dialog_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deletion_dialog_title
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deletion_success_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deletion_success_title

/**
 * Neither method reads any other state, so they can be called in any order. The caller decides
 * whether success follows confirmation.
 */
class DefaultDeleteEHealthIdNavigator(
    private val dialogNavigator: DialogNavigator
) : DeleteEHealthIdNavigator {
    /**
     * The destructive positive button is coloured as danger and the dialog shows a warning icon,
     * as in the other destructive dialogs.
     */
    override fun confirmDeletion(): ResultNav<Abortable> {
        val dialog = MessageDialog(
            title = EHealthIdStringId.s_idp_health_id_deletion_dialog_title,
            message = EHealthIdStringId.s_idp_health_id_deletion_dialog_text,
            positiveButtonText = EHealthIdStringId.s_idp_health_id_deletion_dialog_cta,
            negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
            positiveActionColor = R.color.ega_hui_danger,
            iconRes = com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_triangle_fill_colored_ega
        )
        // DialogAbortableMapper turns the button pressed into Abortable for the caller.
        return dialogNavigator.dialog(dialog).map(DialogAbortableMapper)
    }

    /**
     * The notice is marked cancelable = false and offers a single okay button.
     */
    override fun deletionSuccess(): ResultNav<Unit> {
        val dialog = MessageDialog(
            title = EHealthIdStringId.s_idp_health_id_deletion_success_title,
            message = EHealthIdStringId.s_idp_health_id_deletion_success_text,
            positiveButtonText = EHealthIdStringId.s_idp_common_okay,
            cancelable = false,
            iconRes = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_checkmark_circle_filled
        )
        // There is only one possible outcome, so the dialog result is reduced to Unit.
        return dialogNavigator.dialog(dialog).map(unitMapper)
    }
}
