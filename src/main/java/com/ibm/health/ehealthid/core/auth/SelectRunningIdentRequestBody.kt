/*
 * Serializable request body holding one identId, written under the serialized name identid.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SelectRunningIdentRequestBody(
        @SerialName("identid") public val identId: String,
)
