package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Represents the possible actions resulting from a request for [PendingAuthentication]'s.
 *
 */
@Serializable
@JsonClassDiscriminator("action")
sealed interface PendingAuthenticationResponse {

    /**
     * The description of any error
     */
    val errorDescription: SessionNotFound?
}
