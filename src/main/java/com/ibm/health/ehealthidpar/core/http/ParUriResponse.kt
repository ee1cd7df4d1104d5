/*
 * Maps the JSON reply that carries a request URI and its expires_in lifetime.
 */
package com.ibm.health.ehealthidpar.core.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParUriResponse(
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("request_uri") val requestUri: String
)
