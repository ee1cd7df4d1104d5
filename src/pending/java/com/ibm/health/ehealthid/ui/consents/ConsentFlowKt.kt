@file:JvmName("ConsentFlowKt")

package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent

/**
 * Makes two repository calls for the same consent type.
 */
internal suspend fun getLongConsent(
    consentRepository: ConsentRepository,
    consentHost: String,
    receivedConsent: EHealthIdReceivedConsent,
): EHealthIdLongConsent {
    return EHealthIdLongConsent(
        receivedConsent = receivedConsent,
        content = consentRepository.getConsentContentResource(consentHost, receivedConsent.consentType),
        htmlContent = consentRepository.getConsentHtmlContent(consentHost, receivedConsent.consentType),
    )
}

/**
 * The version comes from the loaded content, so the accepted version matches what the user was
 * shown.
 */
internal fun EHealthIdBaseConsent.toAcceptedConsent(): EHealthIdAcceptedConsent =
    EHealthIdAcceptedConsent(
        consentType = receivedConsent.consentType,
        version = content.version
    )

/**
 * Every type except EHID-SUBSTANTIAL needs consent; the comparison is exact and case-sensitive.
 */
internal fun isConsentRequired(consentType: String) =
    consentType != "EHID-SUBSTANTIAL"
