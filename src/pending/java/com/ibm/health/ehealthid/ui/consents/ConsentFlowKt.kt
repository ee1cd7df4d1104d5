@file:JvmName("ConsentFlowKt")

package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent

/**
 * Makes two repository calls for the same consent type.
 */
internal suspend fun ConsentRepository.getLongConsent(
    consentHost: String,
    receivedConsent: EHealthIdReceivedConsent,
): EHealthIdLongConsent {
    return EHealthIdLongConsent(
        receivedConsent = receivedConsent,
        content = getConsentContentResource(consentHost, receivedConsent.consentType),
        consentHtml = getConsentHtmlContent(consentHost, receivedConsent.consentType),
    )
}

/**
 * The version comes from the loaded content, so the accepted version matches what the user was
 * shown.
 */
internal fun EHealthIdBaseConsent.toAcceptedConsent(): EHealthIdAcceptedConsent =
    EHealthIdAcceptedConsent(
        consentType = receivedConsent.consentType,
        consentTypeVersion = content.version
    )

/**
 * Every type except EHID-SUBSTANTIAL needs consent; the comparison is exact and case-sensitive.
 */
internal fun isConsentRequired(consentType: String) =
    consentType != "EHID-SUBSTANTIAL"
