package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

/**
 * Request body used when a TAN is submitted.
 */
@Serializable
public data class SubmitTanRequestBody(
    public val tan: String,
)
