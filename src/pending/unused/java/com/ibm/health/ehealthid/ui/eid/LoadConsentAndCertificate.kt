package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.ui.consents.EHealthIdLongConsent
import com.ibm.health.ehealthid.ui.consents.getLongConsent

/**
 * Loads the long consent text and then the certificate.
 */
internal suspend fun DefaultEIDFlow.loadConsentAndCertificate(
    consentHost: String,
    requiredConsent: EHealthIdReceivedConsent,
    operations: EIDOperations,
    tcTokenUrlProvider: TcTokenUrlProvider
): Pair<EHealthIdLongConsent, EIDMessage.Certificate> = Pair(
    getLongConsent(consentRepository, consentHost, requiredConsent),
    operations.getCertificateFlow(tcTokenUrlProvider)
)
