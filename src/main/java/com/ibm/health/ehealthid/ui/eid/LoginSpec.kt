/*
 * Carries what the eID login needs: a URL fixed at creation, plus the session, consent host,
 * received consent and flow variant, which stay reassignable.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import io.ktor.http.Url

internal data class LoginSpec(
    val url: Url,
    var eIDSession: String?,
    var consentHost: String?,
    var consent: EHealthIdReceivedConsent?,
    var flowVariant: EHealthIdAuthFlowVariant<out Action>,
)
