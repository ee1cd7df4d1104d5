package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error types related to user registration.
 */
@Serializable
public enum class UserRegistrationErrorDescription {
    /**
     * If the registration fails, this means, that the user has already
     * been registered.
     */
    @SerialName("user_exists")
    UserExists,
}
