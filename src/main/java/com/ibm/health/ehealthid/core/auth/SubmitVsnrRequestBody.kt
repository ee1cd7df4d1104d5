package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

/**
 * Request body used when a VSNR number is submitted.
 */
@Serializable
public data class SubmitVsnrRequestBody(
    public val vsnr: String,
)
