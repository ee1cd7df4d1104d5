package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error reported for a TAN.
 */
@Serializable
internal enum class TanError {
    /**
     * The wire value must match "tan_code_incorrect" exactly, or decoding fails.
     */
    @SerialName("tan_code_incorrect")
    TanIncorrect,
}
