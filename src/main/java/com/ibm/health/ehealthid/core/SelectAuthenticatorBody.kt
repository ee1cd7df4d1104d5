package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable

/**
 * Request body carrying the session identifier.
 */
@Serializable
internal data class SelectAuthenticatorBody(

    /**
     * The session identifier of the authentication.
     */
    val sessionIdentifier: String
)
