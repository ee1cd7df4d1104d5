package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.PendingAuthentication

/**
 * The possible results from showing the pending authentications.
 */
sealed class PendingAuthenticationsResult {
    /**
     * User selected an authentication request.
     */
    data class SelectedAuthentication(
        val pendingAuthentication: PendingAuthentication
    ) : PendingAuthenticationsResult()

    /**
     * User denied all authentication requests.
     */
    data object DenyAll : PendingAuthenticationsResult()
}
