/*
 * Serializable pending-authentication response named "ask-scope-consent" that carries the scopes,
 * the client name under the key "client-name", and an optional SessionNotFound error that defaults
 * to null.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ask-scope-consent")
internal class AskScopeConsentResponse internal constructor(
	val scopes: List<EHealthIdConsentScope>,
	@SerialName("client-name") val clientName: String,
	override val errorDescription: SessionNotFound? = null
) : PendingAuthenticationResponse
