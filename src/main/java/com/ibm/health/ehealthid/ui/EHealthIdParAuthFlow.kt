/*
 * Declares a suspending login entry point that returns a session token.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues

interface EHealthIdParAuthFlow {
    /**
     * Both shorter overloads forward with isGuestLogin set to false; this one also passes false
     * for isClosable.
     */
    suspend fun start(acrValues: EHealthIdAcrValues? = null): SessionToken =
        start(acrValues, false, false)

    suspend fun start(acrValues: EHealthIdAcrValues? = null, isClosable: Boolean): SessionToken =
        start(acrValues, false, isClosable)

    suspend fun start(
        acrValues: EHealthIdAcrValues? = null,
        isGuestLogin: Boolean,
        isClosable: Boolean,
    ): SessionToken
}
