/*
 * Builds a new navigator on each call. The revocation and text navigators wrap the navigator the
 * caller passes in, while the user-consents navigator gets the legal links and flag fixed at
 * construction.
 */
package com.ibm.ibmhealth.consents.navigation

import com.ibm.health.common.consent.ui.ConsentRevocationNavigator
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.ibmhealth.consents.ui.DefaultConsentRevocationNavigator
import com.ibm.ibmhealth.consents.ui.DefaultUserConsentsNavigator

/**
 * The consent navigators built on this module's own screens.
 */
class DefaultConsentNavigators(
    private val legalLinks: List<LegalLinkItem>,
    private val displayConfirmationDialog: Boolean = false,
) : ConsentNavigators {

    override fun consentRevocationNavigator(dialogNavigator: DialogNavigator): ConsentRevocationNavigator =
        DefaultConsentRevocationNavigator(dialogNavigator)

    override fun consentTextNavigator(navigator: Navigator): ConsentTextNavigator =
        DefaultConsentTextNavigator(navigator)

    /**
     * displayConfirmationDialog is false unless the constructor sets it; its effect is decided
     * inside DefaultUserConsentsNavigator.
     */
    override fun userConsentsNavigator(): UserConsentsNavigator =
        DefaultUserConsentsNavigator(legalLinks, displayConfirmationDialog)
}
