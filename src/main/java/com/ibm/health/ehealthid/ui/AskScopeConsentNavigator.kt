/*
 * Navigation entries for scope consent. One screen asks about a whole list of scopes for a client,
 * and the other asks about a single scope, which the user may skip.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

interface AskScopeConsentNavigator {
    fun askScopeConsent(
        clientName: String,
        scopes: List<EHealthIdConsentScope>,
    ): ResultNav<AskScopeConsentResult>

    fun askIndividualScopeConsent(
        clientName: String,
        scope: EHealthIdConsentScope,
    ): ResultNav<SkipableResult>
}
