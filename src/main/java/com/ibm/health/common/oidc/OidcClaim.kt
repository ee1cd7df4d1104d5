/*
 * Describes one requested claim for both kotlinx and Java serialization; since every field has a
 * default, an empty JSON object decodes to a non-essential claim with no values.
 */
package com.ibm.health.common.oidc

import kotlinx.serialization.Serializable

@Serializable
data class OidcClaim(
    val essential: Boolean = false,
    val values: List<String> = emptyList(),
    val value: String? = null
) : java.io.Serializable
