/*
 * Checks identity at an identity provider URL and returns the Action type that the flow variant
 * fixes.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

interface IdentificationCheckFlow {
    suspend fun <T : Action> checkIdentity(idpUrl: Url, flowVariant: EHealthIdAuthFlowVariant<T>): T
}
