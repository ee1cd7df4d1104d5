/*
 * Serialized status of the KVNR request, with the JSON field reorder_possible mapped to
 * reorderPossible.
 */
package com.ibm.health.ehealthid.core.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KvnrStatusResponse(
    val status: KvnrStatus,
    @SerialName("reorder_possible") val reorderPossible: Boolean
)
