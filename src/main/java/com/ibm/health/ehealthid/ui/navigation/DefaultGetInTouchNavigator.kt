/*
 * Asks for confirmation, through the injected DialogNavigator, before the user leaves the
 * application to get in touch. The one method shows a two-button message dialog and returns its
 * outcome as an Abortable, so the calling flow can stop or go on.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ehealthid.ui.GetInTouchNavigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.DialogAbortableMapper
import com.ibm.health.ui.dialog.MessageDialog

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_application
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_application_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel

/**
 * The DialogNavigator is supplied from outside. This class only builds the dialog content and
 * keeps no other state.
 */
internal class DefaultGetInTouchNavigator(
    private val dialogNavigator: DialogNavigator
) : GetInTouchNavigator {

    /**
     * Continue is the positive button and cancel the negative one. DialogAbortableMapper turns the
     * dialog outcome into an Abortable, so the caller can tell whether to proceed.
     */
    override fun getInTouch(): ResultNav<Abortable> {
        return dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_registration_leave_application,
                message = EHealthIdStringId.s_idp_registration_leave_application_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_continue,
                negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
            )
        ).map(DialogAbortableMapper)
    }
}
