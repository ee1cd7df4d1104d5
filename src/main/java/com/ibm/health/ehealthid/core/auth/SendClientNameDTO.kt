/*
 * Serializable DTO whose only field, action, defaults to the string client-name-stored.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

@Serializable
public data class SendClientNameDTO(
        public val action: String = "client-name-stored"
)
