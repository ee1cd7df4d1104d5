package com.ibm.health.common.oidc

import kotlinx.coroutines.sync.Mutex

/**
 * A Session delegate implementation that uses a simple shared-state, locked access [sessionToken].
 */
open class SimpleSessionDelegate( oAuthRefreshService: OAuthRefreshService?,
                                  reAuthHandler: ReAuthHandler,
                                  reAuthMutex: Mutex) :
    LockedSessionDelegate( oAuthRefreshService, reAuthHandler, reAuthMutex) {

    /**
     * Starts null, so there is no session until a token is assigned.
     */
    override var sessionToken: SessionToken? = null
}
