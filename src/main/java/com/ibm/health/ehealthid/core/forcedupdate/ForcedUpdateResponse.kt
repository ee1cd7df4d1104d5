/*
 * Serializable reply whose allowed flag gives the verdict; when the message key is absent,
 * rejectReason stays null.
 */
package com.ibm.health.ehealthid.core.forcedupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ForcedUpdateResponse(
  @SerialName("allowed") val isAllowed: Boolean,
  @SerialName("message") val rejectReason: RejectReason? = null
)
