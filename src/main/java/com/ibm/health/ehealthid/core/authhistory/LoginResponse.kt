/*
 * Response body from the provider URL that names the history service base URL.
 */
package com.ibm.health.ehealthid.core.authhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginResponse(
    @SerialName("history_service_url")
    val historyServiceUrl: String,
)
