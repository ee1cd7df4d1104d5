/*
 * Contract for getting an eID session action from an identification URL and flow variant.
 */
package com.ibm.health.ehealthid.core.eid

import com.ibm.health.ehealthid.core.EIdAction
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import io.ktor.http.Url

interface EIDSessionFetcher {
    /**
     * Convenience overload that delegates with askKvnr false, so a known insurance number may be
     * submitted without prompting.
     */
    suspend fun getSessionId(
        url: Url,
        flowVariant: EHealthIdAuthFlowVariant<*>
    ): EIdAction = getSessionId(url, flowVariant, false)

    suspend fun getSessionId(
        url: Url,
        flowVariant: EHealthIdAuthFlowVariant<*>,
        askKvnr: Boolean
    ): EIdAction
}
