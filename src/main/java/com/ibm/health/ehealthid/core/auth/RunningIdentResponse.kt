package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.RunningIdent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The response structure when fetching the list of running identifications.
 */
@Serializable
internal data class RunningIdentResponse(
    /**
     * List of running identifications.
     */
    @SerialName("ident-cases")
    val runningIdents: List<RunningIdent> = emptyList()
)
