/*
 * Serializable app installation details written under snake_case JSON keys. fidouafDeviceId
 * defaults to null, and appInstallationId is stored under app_identifier through UUIDSerializer.
 */
package com.ibm.health.ehealthid.core.deviceinfo

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.crypto.uuid.UUIDSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInformationDTO(
    @SerialName("app_id") val appId: String,
    @SerialName("app_version") val appVersion: String,
    @SerialName("authenticator_module_version") val authenticatorModuleVersion: String,
    @SerialName("fidouaf_device_id") val fidouafDeviceId: String? = null,
    @Serializable(with = UUIDSerializer::class)
    @SerialName("app_identifier") val appInstallationId: UUID
)
