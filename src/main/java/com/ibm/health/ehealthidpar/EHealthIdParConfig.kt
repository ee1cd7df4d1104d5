package com.ibm.health.ehealthidpar

import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.OidcClaim
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.ehealthidpar.core.http.getEhidDefaultClaims

import io.ktor.client.HttpClient

/**
 * Definition and configuration values for communication with the ehealthid backend service
 */
abstract class EHealthIdParConfig {

    abstract val clientId: String

    /**
     * the url for the identity provider broker
     */
    abstract val brokerHost: String

    /**
     * the redirect url used for the authorize request, default is "ibmsekidp://login"
     */
    open val redirectUri = "ibmsekidp://login"

    /**
     * Recomputed on every read from isPkv, so a subclass that overrides isPkv changes the default
     * claims.
     */
    open val claims: Map<String, Map<String, OidcClaim?>>
        get() = getEhidDefaultClaims(isPkv)

    /**
     * EHealthIdParDependencies adds error validation and a version header on top of this client.
     */
    open fun httpClient(): HttpClient = httpConfig.ktorClient()

    abstract val isPkv: Boolean

    /**
     * Provide a implementation of [ReAuthHandler] for oidc reauthentication if needed
     */
    abstract fun reAuthHandler(): ReAuthHandler

    /**
     * StepUp handler
     *
     * Needs to be implemented by the library caller
     */
    abstract fun stepupHandler(): EHealthIdStepUpHandler
}
