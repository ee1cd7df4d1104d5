/*
 * Each of the three open methods pushes a new OfflineConsentWebViewNav for its consent type onto
 * the navigator passed in. Nothing is kept between calls.
 */
package com.ibm.ibmhealth.consents.navigation

import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.IMPRINT
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.ibmhealth.consents.ui.OfflineConsentWebViewNav

/**
 * Opens the three default legal texts read-only (no grant or revoke buttons) on [navigator].
 */
class DefaultConsentTextNavigator(private val navigator: Navigator) : ConsentTextNavigator {

    override fun openTermsAndConditions() = open(ConsentType.TERMS_AND_CONDITIONS)

    override fun openImprint() = open(ConsentType.IMPRINT)

    override fun openDataPrivacy() = open(ConsentType.DATA_PRIVACY)

    /**
     * All three public methods share this path, so every legal text opens the same way and a new
     * type needs only one more caller.
     */
    private fun open(type: ConsentType) {
        navigator.push(OfflineConsentWebViewNav(type = type, showNavigationButtons = false))
    }
}
