/*
 * Defines the two results the consents overview screen can hand back: a chosen general consent or
 * a chosen scope consent, each carrying its item.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem

sealed class ConsentsManagementResult {
    class DetailConsent(
        val consent: EHealthIdConsentItem
    ) : ConsentsManagementResult()

    class DetailScopeConsent(
        val consent: EHealthIdScopeConsentItem
    ) : ConsentsManagementResult()
}
