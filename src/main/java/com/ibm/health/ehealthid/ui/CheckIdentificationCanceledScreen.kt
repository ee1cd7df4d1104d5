/*
 * Renders a status component whose texts depend on the step-up flag from its navigation arguments.
 * Step-up shows the identification-check texts with a sub-text and the default close action.
 * Otherwise it shows the registration-check texts with a step message and no close action. The
 * bottom slot and icon are the same in both cases.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.defaultCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_identification_is_being_checked
import uistrings.com.ibm.health.ehealthid.s_idp_identification_is_being_checked_loading_cta_pkv
import uistrings.com.ibm.health.ehealthid.s_idp_identification_is_being_checked_loading_text_pkv
import uistrings.com.ibm.health.ehealthid.s_idp_identification_is_being_checked_loading_title_pkv
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked_loading
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked_loading_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

internal class CheckIdentificationCanceledScreen(private val args: CheckIdentificationCanceledNav) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {

        // Every text and the close action branch on the same isStepup flag, so adding or changing
        // a variant means touching each branch consistently.
        HuiStatusComponent(
            titleId = if (args.isStepup) {
                EHealthIdStringId.s_idp_identification_is_being_checked
            } else {
                EHealthIdStringId.s_idp_registration_is_being_checked
            },
            messageId = if (args.isStepup) {
                // Step-up passes no message; only the registration variant shows its step text.
                null
            } else {
                EHealthIdStringId.s_idp_registration_step_two_of_two
            },
            primaryTitleId = if (args.isStepup) {
                EHealthIdStringId.s_idp_identification_is_being_checked_loading_title_pkv
            } else {
                EHealthIdStringId.s_idp_registration_is_being_checked_loading
            },
            primaryTextId = if (args.isStepup) {
                EHealthIdStringId.s_idp_identification_is_being_checked_loading_text_pkv
            } else {
                EHealthIdStringId.s_idp_registration_is_being_checked_loading_text
            },
            primarySubTextId = if (args.isStepup) {
                // Only step-up gets a sub-text; the registration variant passes null.
                EHealthIdStringId.s_idp_identification_is_being_checked_loading_cta_pkv
            } else {
                null
            },
            bottomViewSlot = getBottomLinksSlot(),
            primaryIconId = R.drawable.ehealthid_ic_process_saving,
            closeAction = if (args.isStepup) {
                defaultCloseAction
            } else {
                null
            },
        )
    }
}
