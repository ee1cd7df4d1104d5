/*
 * Holds a device status as a plain string in a serializable body with one field.
 */
package com.ibm.health.ehealthid.core.devicemanagement

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceStatusBody(
    val deviceStatus: String
)
