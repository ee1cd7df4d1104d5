/*
 * Holds one consent type's revision and revoked flag from a redirect.
 */
package com.ibm.health.common.authentication

internal data class ConsentResponse(
    val revision: String,
    val isRevoked: Boolean
)
