package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethod

import kotlinx.coroutines.flow.StateFlow

/**
 * Provides a method to navigate to an authentication screen.
 */
interface AuthenticationNavigator {
    /**
     * Navigates to the authentication screen and returns the result when finished.
     *
     * @param methods The authentication methods that should be displayed.
     * @param fidoPinErrorRestorable StateFlow with the failed FIDO pin attempt.
     * @param isClosable If the screen should show the close button or not.
     * @param clientName name of client which requested the authentication
     */
    fun authenticate(
        methods: List<RegistrationAuthMethod>,
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>,
        isClosable: Boolean,
        clientName: String?
    ): ResultNav<AuthenticationResult>
}
