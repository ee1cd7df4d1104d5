/*
 * Takes an AskScopeConsent action and suspends until the consent step has produced the next
 * BrokerAction.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.BrokerAction

interface AskScopeConsentFlow {
    suspend fun handleAskScopeConsent(action: AskScopeConsent): BrokerAction
}
