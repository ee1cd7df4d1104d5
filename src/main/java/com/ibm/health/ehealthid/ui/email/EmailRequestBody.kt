/*
 * Serializable request body that carries a single email address.
 */
package com.ibm.health.ehealthid.ui.email

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailRequestBody(
    val email: String,
)
