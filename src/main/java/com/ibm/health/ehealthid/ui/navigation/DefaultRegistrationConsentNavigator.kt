/*
 * Supplies the two registration consent screens: a checkbox list built from short consents and a
 * fullscreen long consent.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.ConsentNav
import com.ibm.health.ehealthid.ui.FullscreenConsentNav
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ehealthid.ui.consents.EHealthIdBaseConsent
import com.ibm.health.ehealthid.ui.consents.EHealthIdLongConsent
import com.ibm.health.ehealthid.ui.consents.RegistrationConsentNavigator
import kotlin.Unit

internal class DefaultRegistrationConsentNavigator : RegistrationConsentNavigator {
    override fun consent(shortConsents: List<EHealthIdBaseConsent>): ResultNav<Unit> {
        // Only each consent's checkBoxText reaches ConsentNav, in list order; an empty list is
        // passed on as is.
        return ConsentNav(shortConsents.map { it.checkBoxText })
    }

    override fun longConsent(consent: EHealthIdLongConsent): ResultNav<SkipableResult> {
        // The top title is always the step-one-of-two resource, whichever consent is shown.
        return FullscreenConsentNav(
            topTitleId = R.string.s_idp_registration_step_one_of_two,
            consent = consent
        )
    }
}
