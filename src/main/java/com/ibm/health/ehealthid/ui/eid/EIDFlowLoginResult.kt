/*
 * Bundles the resulting URL, the accepted consent if any, and the flow type of an eID login.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent

data class EIDFlowLoginResult(
    val url: String,
    val acceptedConsent: EHealthIdAcceptedConsent?,
    val flowType: EIDFlowType
)
