/*
 * Declares a suspending flow that turns an OAuth configuration into pushed authorisation data.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import com.ibm.health.ehealthidpar.core.PushedAuthorisationData

interface EHealthIdParFlow {
    suspend fun start(
        config: OAuthConfig,
        authorizationDetails: AuthorizationDetails?,
        isClosable: Boolean,
    ): PushedAuthorisationData

    /**
     * Convenience overloads pass null authorization details, and this one also makes the flow
     * non-closable, so only the three-argument start needs implementing.
     */
    suspend fun start(config: OAuthConfig): PushedAuthorisationData =
        start(config, null, false)

    suspend fun start(config: OAuthConfig, isClosable: Boolean): PushedAuthorisationData =
        start(config, null, isClosable)
}
