package com.ibm.health.ehealthid.core.devicemanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constant Enum for possible Device States.
 */
@Serializable
enum class DeviceStatus {
    /**
     * User Device is Disabled.
     */
    @SerialName("DISABLED")
    Disabled,

    /**
     * User Device is Enabled.
     */
    @SerialName("ENABLED")
    Enabled
}
