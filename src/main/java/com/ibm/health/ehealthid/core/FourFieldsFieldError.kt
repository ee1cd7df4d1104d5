/*
 * Field error enum whose only value, Invalid, serializes as the string "invalid".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FourFieldsFieldError {
    @SerialName("invalid")
    Invalid
}
