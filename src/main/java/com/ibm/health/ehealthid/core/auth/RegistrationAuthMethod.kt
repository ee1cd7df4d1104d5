/*
 * Authentication methods for registration; kotlinx serialization maps each constant to and from
 * the string in its SerialName, not its Kotlin name.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RegistrationAuthMethod {
    @SerialName("fido-biometrics")
    FIDO_BIOMETRY,

    @SerialName("fido-pin")
    FIDO_PIN,

    @SerialName("fido-device-passcode")
    DEVICE_PASSCODE,

    @SerialName("otp")
    OTP,
}
