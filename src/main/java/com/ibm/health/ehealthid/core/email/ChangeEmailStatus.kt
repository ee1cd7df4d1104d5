/*
 * Enum with one status, Success, serialized as the string "success".
 */
package com.ibm.health.ehealthid.core.email

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChangeEmailStatus {
    @SerialName("success")
    Success
}
