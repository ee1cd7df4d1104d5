package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import io.ktor.http.Url

/**
 * Entry point for eID login. The five-argument overload passes a null flowType, but the returned
 * result always has a non-null flowType.
 */
interface EIDFlow {

    /**
     * Starts the EID flow with the given [url].
     *
     * @param url The entry point to start the flow
     * @param eIDSession The session of the current flow
     * @param consent The consent received for this flow
     * @param flowType The type of the flow, may be null
     */
    suspend fun login(
        url: Url,
        eIDSession: String,
        consentHost: String?,
        consent: EHealthIdReceivedConsent?,
        flowVariant: EHealthIdAuthFlowVariant<out Action>,
        flowType: EIDFlowType?
    ): EIDFlowLoginResult

    /**
     * Starts the EID flow with the given [url] and no flow type.
     */
    suspend fun login(
        url: Url,
        eIDSession: String,
        consentHost: String?,
        consent: EHealthIdReceivedConsent?,
        flowVariant: EHealthIdAuthFlowVariant<out Action>
    ): EIDFlowLoginResult = login(url, eIDSession, consentHost, consent, flowVariant, null)

}
