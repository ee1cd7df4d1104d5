/*
 * Maps the wire values CREATED, PENDING and IDENT_FAILED of an identification state to enum
 * constants.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class AsyncIdentificationStatus {
  @SerialName("CREATED")
  Created,

  @SerialName("PENDING")
  Pending,

  @SerialName("IDENT_FAILED")
  Failed,
}
