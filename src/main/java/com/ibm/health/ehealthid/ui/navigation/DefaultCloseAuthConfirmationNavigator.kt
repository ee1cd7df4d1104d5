/*
 * Builds the confirmation dialog shown when the user tries to leave an authentication or
 * registration process, and turns the button pressed into a CloseConfirmationResult. It holds no
 * state of its own and passes a MessageDialog to the injected DialogNavigator. The two flags
 * choose between exactly three dialog texts.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.CloseAuthConfirmationNavigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.navigation.DialogCloseConfirmationResultMapper
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel_process_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_discard
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_carry_on_later_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_carry_on_later_leave
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_carry_on_later_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_delete_input_continue_registration
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_delete_input_discard
import uistrings.com.ibm.health.ehealthid.s_idp_registration_leave_and_delete_input_text

/**
 * Every dialog is shown through dialogNavigator, so how it is displayed is decided there.
 */
class DefaultCloseAuthConfirmationNavigator(
    private val dialogNavigator: DialogNavigator
) : CloseAuthConfirmationNavigator {

    /**
     * isRegistrationPartiallyDone only matters when isUserRegistration is true. For example,
     * false/true and false/false both show the common discard dialog.
     */
    override fun closeAuthProcessDialog(
        isUserRegistration: Boolean,
        isRegistrationPartiallyDone: Boolean
    ): ResultNav<CloseConfirmationResult> =
        dialogNavigator.dialog(
            dialog = if (isUserRegistration) {
                // With partial progress the user is offered to leave and carry on later.
                if (isRegistrationPartiallyDone) {
                    // This case, true/true, offers "leave" as positive and "cancel" as negative.
                    MessageDialog(
                        title = EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_text,
                        positiveButtonText = EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_leave,
                        negativeButtonText = EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_cancel,
                        positiveActionColor = R.color.ega_hui_danger,
                    )
                } else {
                    // This case, true/false, has no progress worth keeping, so the positive action
                    // discards the input and the negative one continues registration.
                    MessageDialog(
                        title = EHealthIdStringId.s_idp_registration_leave_and_delete_input_text,
                        positiveButtonText = EHealthIdStringId.s_idp_registration_leave_and_delete_input_discard,
                        negativeButtonText = EHealthIdStringId.s_idp_registration_leave_and_delete_input_continue_registration,
                        positiveActionColor = R.color.ega_hui_danger,
                    )
                }
            } else {
                // In all three dialogs the primary button is the leaving action and is coloured as
                // danger. The choice is turned into a CloseConfirmationResult by
                // DialogCloseConfirmationResultMapper.
                MessageDialog(
                    title = EHealthIdStringId.s_idp_common_cancel_process_alert_title,
                    positiveButtonText = EHealthIdStringId.s_idp_common_discard,
                    negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
                    positiveActionColor = R.color.ega_hui_danger,
                )
            }
        ).map(DialogCloseConfirmationResultMapper)
}
