/*
 * Decodes a finish response whose optional error_description field holds an OtpNotUsedYet value,
 * or null when absent.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FinishResponseBody(
    @SerialName("error_description")
    val errorDescription: OtpNotUsedYet? = null
)
