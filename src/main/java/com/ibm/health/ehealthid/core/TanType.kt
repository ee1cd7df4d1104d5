package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The way a TAN is delivered.
 */
@Serializable
enum class TanType {
    /**
     * Encoded as the string names "1" and "2", not as enum ordinals.
     */
    @SerialName("1")
    Letter,

    @SerialName("2")
    SMS,
}
