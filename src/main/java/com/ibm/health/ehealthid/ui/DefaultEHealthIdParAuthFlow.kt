package com.ibm.health.ehealthid.ui

import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthidpar.core.asClaims

/**
 * The app's login through pushed authorisation: runs the auth flow with the environment's OAuth
 * config, the requested acr values as an essential or voluntary `acr` claim of the ID token, and
 * exchanges the redirect for the session token.
 */
internal class DefaultEHealthIdParAuthFlow(
    private val authFlow: EHealthIdAuthFlow,
    private val environment: EHealthIdParEnvironment,
    private val timeoutHandler: TimeoutHandler,
) : EHealthIdParAuthFlow {
    override suspend fun start(acrValues: EHealthIdAcrValues?, isGuestLogin: Boolean, isClosable: Boolean): SessionToken {
        val config = environment.authConfig.let { config ->
            if (acrValues == null) {
                config
            } else {
                val idTokenClaims = config.claims["id_token"].orEmpty() + ("acr" to acrValues.asClaims())
                config.copy(claims = config.claims + ("id_token" to idTokenClaims))
            }
        }
        return timeoutHandler.withTimeoutHandling(config, isClosable, isInAppFlow = false) { parProvider ->
            authFlow.start(parProvider, isClosable, isGuestLogin)
        }
    }
}
