package com.ibm.health.ehealthid.core.devicemanagement

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An eHealthID device.
 *
 * @property deviceId The ID of the device.
 * @property fidoDeviceId The FIDO device ID.
 * @property deviceName The device name.
 * @property deviceStatus The status of the device.
 * @property registrationDate The date when the device was registered.
 * @property lastUsageDate The date when the device was last used.
 * @property expiryDate The date when the device registration expires.
 * @property isLocalDevice true if this device is the local device.
 */
@Serializable
data class EHealthIdDevice(
    val deviceId: String,
    val fidoDeviceId: String,
    val deviceName: String,
    @SerialName("deviceState") val deviceStatus: DeviceStatus,
    @SerialName("dateRegistered")
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val registrationDate: ZonedDateTime,
    @SerialName("lastLogin")
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val lastUsageDate: ZonedDateTime? = null,
    @SerialName("validUntil")
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val expiryDate: ZonedDateTime? = null,
    @Transient val isLocalDevice: Boolean = false
)
