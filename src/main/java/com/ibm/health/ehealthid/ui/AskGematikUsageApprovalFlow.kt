/*
 * Asks for approval for an identity provider URL and returns an action whose type is set by the
 * given flow variant.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

interface AskGematikUsageApprovalFlow {
    suspend fun <T : Action> handleAskApproval(idpUrl: Url, flowVariant: EHealthIdAuthFlowVariant<T>): T
}
