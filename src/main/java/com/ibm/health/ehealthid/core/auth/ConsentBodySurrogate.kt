/*
 * Carries the consent list as pre-encoded JSON text for ConsentBodySerializer.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentBodySurrogate(
    val acceptedConsents: String
)
