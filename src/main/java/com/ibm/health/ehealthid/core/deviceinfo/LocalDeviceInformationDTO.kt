/*
 * Serializable request body that groups system and app details under the JSON keys
 * system_information and app_information.
 */
package com.ibm.health.ehealthid.core.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalDeviceInformationDTO(
    @SerialName("system_information") val systemInformation: SystemInformationDTO,
    @SerialName("app_information") val appInformation: AppInformationDTO
)
