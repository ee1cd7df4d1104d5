/*
 * Chooses the waiting and cancellation screens for the identification check. The isStepup flag
 * switches between step-up wording and registration wording, and the class holds no state.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.CheckIdentificationCanceledNav
import com.ibm.health.ehealthid.ui.IdentificationCheckNavigator
import com.ibm.health.ehealthid.ui.LongLoadingNav

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_pkv_identification_being_checked_headline
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked
import uistrings.com.ibm.health.ehealthid.s_idp_pkv_identification_being_checked_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

class DefaultIdentificationCheckNavigator : IdentificationCheckNavigator {
    /**
     * All three texts switch on isStepup. True uses the pkv identification headline and text.
     * False uses the registration "being checked" texts plus a step-two-of-two top title.
     */
    override fun identificationRunning(isStepup: Boolean): ResultNav<Unit> {
        return LongLoadingNav(
            titleId = if (isStepup) {
                EHealthIdStringId.s_idp_pkv_identification_being_checked_headline
            } else {
                EHealthIdStringId.s_idp_registration_is_being_checked
            },
            loadingTextId = if (isStepup) {
                EHealthIdStringId.s_idp_pkv_identification_being_checked_text
            } else {
                EHealthIdStringId.s_idp_registration_is_being_checked_text
            },
            topTitleId = if (isStepup) {
                // The step-up case passes null instead of a step label. Only the registration case
                // supplies one.
                null
            } else {
                EHealthIdStringId.s_idp_registration_step_two_of_two
            }

        )
    }

    /**
     * The flag is forwarded unchanged, so the canceled screen is told the same mode as the loading
     * screen.
     */
    override fun identificationCanceled(isStepup: Boolean): ResultNav<Unit> {
        return CheckIdentificationCanceledNav(isStepup)
    }
}
