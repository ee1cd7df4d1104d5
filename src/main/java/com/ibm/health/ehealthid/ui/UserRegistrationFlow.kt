package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ParProvider

/**
 * UI for when the user isn't yet registered.
 */
public interface UserRegistrationFlow {
    /**
     * Let the user register to eHealthId
     *
     * @return the redirect url containing an authorization code
     */
    // Abortable: Possible can abort on cancellation or abort on error
    public suspend fun registerUser(
        parProvider: ParProvider,
        userId: String? = null,
        identId: String? = null,
        isClosable: Boolean,
    ): String
}
