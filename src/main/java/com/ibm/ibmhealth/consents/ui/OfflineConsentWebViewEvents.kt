package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.consent.model.ConsentText

/**
 * Events of the [OfflineConsentWebViewFragment].
 */
interface OfflineConsentWebViewEvents : BaseEvents {
    /**
     * Signals the [ConsentText] has been loaded.
     */
    fun onConsentLoaded(consentText: ConsentText)
}
