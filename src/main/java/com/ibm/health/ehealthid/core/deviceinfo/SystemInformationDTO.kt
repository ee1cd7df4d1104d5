/*
 * Holds device and operating-system details as a kotlinx.serialization data class, with
 * @SerialName giving snake_case JSON keys where they differ from property names.
 */
package com.ibm.health.ehealthid.core.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only securityPatchLevel may be null, and deviceTypeDataVersion falls back to "1.1" when it is
 * not given.
 */
@Serializable
data class SystemInformationDTO(
    @SerialName("device_type_data_version")
    val deviceTypeDataVersion: String = "1.1",
    val manufacturer: String,
    val product: String,
    val model: String,
    @SerialName("keystore")
    val isKeystoreHardwareBacked: Boolean,
    @SerialName("os")
    val osName: String,
    @SerialName("os_version")
    val osVersion: String,
    @SerialName("security_patchlevel")
    val securityPatchLevel: String?
)
