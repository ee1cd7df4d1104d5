package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the state of the Registration
 */
@Serializable
sealed class RegistrationState {

    /**
     * Tells that we are under registration on both device and user levels.
     */
    @SerialName("InUserRegistration")
    @Serializable
    data class InUserRegistration(val userId: String,
                                  val identId: String? = null) : RegistrationState() {
        /**
         * A blank or whitespace-only userId throws IllegalStateException, also when decoded, so
         * this state always carries a usable user.
         */
        init {
            check(userId.isNotBlank())
        }
    }

    /**
     * Tells that we are under registration on device level only.
     */
    @SerialName("InDeviceRegistration")
    @Serializable
    data class InDeviceRegistration(val userId: String?,
                                    val previousRegisteredState: Registered? = null) : RegistrationState()

    /**
     * Tells that we have completed registration on both device and user levels.
     */
    @SerialName("Registered")
    @Serializable
    data class Registered(val userId: String) : RegistrationState() {
        /**
         * Same rule as InUserRegistration; only InDeviceRegistration may hold a null userId.
         */
        init {
            check(userId.isNotBlank())
        }
    }

    /**
     * Tells that we have not started (or there is no registered user).
     */
    @SerialName("Unregistered")
    @Serializable
    object Unregistered : RegistrationState()
}
