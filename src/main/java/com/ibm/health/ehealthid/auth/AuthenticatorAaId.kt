/*
 * Holds one fixed AAID string per authenticator kind; fromValue looks one up by exact match and
 * throws NoSuchElementException if none matches.
 */
package com.ibm.health.ehealthid.auth

enum class AuthenticatorAaId(val value: String) {
    PinAuthenticatorAaId("F1D0#0001"),
    FingerprintAuthenticatorAaId("F1D0#0002"),
    BiometricAuthenticatorAaId("F1D0#0003"),
    DevicePasscodeAuthenticatorAaId("F1D0#0004");

    companion object {
        fun fromValue(value: String) = values().first{ it.value == value }
    }
}
