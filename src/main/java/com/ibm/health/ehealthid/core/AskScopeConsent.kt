/*
 * Action bundling the scopes, client name and URL of a scope consent request.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

class AskScopeConsent(
	val scopes: List<EHealthIdConsentScope>,
	val clientName: String,
	val url: String
) :
	BrokerAction,
	PendingAuthenticationAction
