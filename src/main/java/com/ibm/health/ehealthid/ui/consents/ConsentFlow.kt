/*
 * Contract for a suspending consent step that takes short and long received consents for a host
 * and returns those accepted.
 */
package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent

interface ConsentFlow {
    suspend fun consent(
        consentHost: String,
        shortConsents: List<EHealthIdReceivedConsent>,
        longConsents: List<EHealthIdReceivedConsent>,
    ): List<EHealthIdAcceptedConsent>
}
