/*
 * Lists authenticator kinds, each with Android and iOS AAID strings, and resolves the string for
 * the running platform.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.utils.Platform
import com.ibm.health.common.utils.platform
import kotlinx.serialization.Serializable

@Serializable
enum class AuthenticatorAaId(val androidValue: String, val iosValue: String = androidValue.replace("#0", "#1")) {
    Pin(androidValue = "F1D0#0001"),
    Fingerprint(androidValue = "F1D0#0002"),
    Biometric(androidValue = "F1D0#0003"),
    DevicePasscode(androidValue = "F1D0#0004"),
    Password(androidValue = "F1D0#0005")
    ;

    companion object {
        /**
         * Compares against the current platform's value; first throws NoSuchElementException if
         * nothing matches.
         */
        fun fromValue(value: String) = entries.first { it.value == value }
    }

    val value: String
        get() = when (platform) {
            Platform.Android, Platform.Jvm, Platform.Js -> androidValue
            Platform.Ios -> iosValue
        }
}
