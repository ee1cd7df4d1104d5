/*
 * Result of the scope consent screen. Confirm lists the scopes the user accepted, and Deny carries
 * nothing.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

sealed class AskScopeConsentResult {
    data class Confirm(
        val acceptedScopes: List<EHealthIdConsentScope>
    ) : AskScopeConsentResult()

    data object Deny : AskScopeConsentResult()
}
