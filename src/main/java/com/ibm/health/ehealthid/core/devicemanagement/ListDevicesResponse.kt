/*
 * Holds the decoded device list of a serialized response.
 */
package com.ibm.health.ehealthid.core.devicemanagement

import kotlinx.serialization.Serializable

/**
 * Decoded devices keep isLocalDevice false; it is transient.
 */
@Serializable
internal data class ListDevicesResponse(val devices: List<EHealthIdDevice>)
