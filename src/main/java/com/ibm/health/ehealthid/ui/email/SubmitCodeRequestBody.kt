/*
 * Serializable request body carrying the one-time code in its otp field.
 */
package com.ibm.health.ehealthid.ui.email

import kotlinx.serialization.Serializable

@Serializable
data class SubmitCodeRequestBody(
    val otp: String
)
