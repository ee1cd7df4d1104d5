/*
 * Starts the pending-authentications flow, optionally for a single authentication id.
 */
package com.ibm.health.ehealthid.ui

interface PendingAuthenticationsFlow {
    suspend fun start(authenticationId: String?, loadInitialData: Boolean)
}
