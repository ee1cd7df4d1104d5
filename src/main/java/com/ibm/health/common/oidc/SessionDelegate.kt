/*
 * Holds a mutable session token and refreshes it, with one shared re-auth Mutex.
 */
package com.ibm.health.common.oidc

import kotlinx.coroutines.sync.Mutex

interface SessionDelegate : ReAuthHandler {
    var sessionToken: SessionToken?

    companion object {
        val featureReAuthMutex = Mutex()
    }

    suspend fun refreshSession(): SessionToken?
}
