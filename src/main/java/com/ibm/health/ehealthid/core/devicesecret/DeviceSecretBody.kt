package com.ibm.health.ehealthid.core.devicesecret

import kotlinx.serialization.Serializable

/**
 * Device secret request body.
 */
@Serializable
public data class DeviceSecretBody(
    val deviceSecret: String
)
