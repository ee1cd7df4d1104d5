package com.ibm.health.ehealthid.core.devicesecret

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Device Secret response body.
 */
@Serializable
public data class DeviceSecretResponseBody(
    val deviceSecret: String,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    val createdAt: FlexibleDateTime
)
