/*
 * Models the auth-required action, which is shared by user and device registration and may carry
 * its registration auth methods under the auth-methods key, the methods key, or both.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethod
import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethodsListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("auth-required")
class AuthRequired(

    @Serializable(with = RegistrationAuthMethodsListSerializer::class)
    @SerialName("auth-methods")
    val authMethods: List<RegistrationAuthMethod>? = null,

    @Serializable(with = RegistrationAuthMethodsListSerializer::class)
    @SerialName("methods")
    val newMethods: List<RegistrationAuthMethod>? = null,
) : UserRegistrationAction, DeviceRegistrationAction {

    /**
     * Merges both lists with entries from the methods key first, so methods [A, B] and
     * auth-methods [B, C] give [A, B, C].
     */
    val methods: List<RegistrationAuthMethod>
        get() {
            // Throws IllegalStateException when both keys were missing or null.
            check(authMethods != null || newMethods != null)
            return (newMethods ?: emptyList())
                .plus(authMethods ?: emptyList())
                .distinct()
        }
}
