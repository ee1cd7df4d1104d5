/*
 * A session delegate that keeps its token in AuthStateRepository instead of a field. It passes the
 * refresh service, re-auth handler and mutex to LockedSessionDelegate, and forwards stepUp to the
 * given handler.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.LockedSessionDelegate
import com.ibm.health.common.oidc.OAuthRefreshService
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionToken

import kotlinx.coroutines.sync.Mutex

class EHealthIdParSessionDelegate(
    private val authStateRepo: AuthStateRepository,
    oAuthRefreshService: OAuthRefreshService,
    reAuthHandler: ReAuthHandler,
    stepUpHandler: EHealthIdStepUpHandler,
    reAuthMutex: Mutex
) : LockedSessionDelegate(oAuthRefreshService, reAuthHandler, reAuthMutex), EHealthIdStepUpHandler by stepUpHandler {

    /**
     * Reads cast the repository's current value to SessionToken?. Assigning null calls
     * setLoggedOut, and any other token calls setLoggedIn with it.
     */
    override var sessionToken: SessionToken?
        get() = authStateRepo.sessionToken.value as SessionToken?
        set(value) {
            if (value == null) {
                authStateRepo.setLoggedOut()
            } else {
                authStateRepo.setLoggedIn(value)
            }
        }
}
