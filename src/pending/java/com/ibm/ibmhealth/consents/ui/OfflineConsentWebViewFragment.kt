package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.ui.FragmentWrapperActivityNav

/**
 * This implementation is intended to be used with [FragmentWrapperActivityNav] to display the content.
 */
fun OfflineConsentWebViewActivityNav(
    type: ConsentType,
    showNavigationButtons: Boolean,
    versionAttended: Boolean
): IntentNav = FragmentWrapperActivityNav(
    OfflineConsentWebViewNav(
        type = type,
        showNavigationButtons = showNavigationButtons,
        userGrantedVersion = versionAttended
    )
)

/**
 * This implementation is intended to be used with [FragmentWrapperActivityNav] to display the content.
 */
fun OfflineConsentWebViewActivityNav(
    contentText: ConsentText,
    showNavigationButtons: Boolean
): IntentNav = FragmentWrapperActivityNav(
    OfflineConsentWebViewNav(text = contentText, showNavigationButtons = showNavigationButtons)
)
