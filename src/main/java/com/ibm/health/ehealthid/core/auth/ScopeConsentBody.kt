/*
 * Carries accepted consent identifiers; its wire form comes from a custom serializer.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

@Serializable(with = ScopeConsentBodySerializer::class)
internal data class ScopeConsentBody(
    val acceptedConsents: List<String>
)
