/*
 * Known registration error descriptions, read from their snake_case serial names; throwException
 * maps each to an exception.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class DeviceRegistrationErrorDescription {
    @SerialName("kvnr_not_found")
    KvnrNotFound,

    @SerialName("kvnr_mismatch")
    KvnrMismatch,
}
