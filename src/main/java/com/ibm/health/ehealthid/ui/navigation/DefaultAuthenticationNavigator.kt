/*
 * Builds the login screen for an authentication step and converts the screen's result into
 * AuthenticationResult through LoginScreenResultToAuthenticationResultUnitMapper. The caller's
 * PIN-error state is passed through as a restorable flow.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethod
import com.ibm.health.ehealthid.ui.AuthenticationNavigator
import com.ibm.health.ehealthid.ui.AuthenticationResult
import com.ibm.health.ehealthid.ui.LoginScreenResultToAuthenticationResultUnitMapper
import com.ibm.health.ehealthid.ui.fidologin.LoginScreenNav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class DefaultAuthenticationNavigator : AuthenticationNavigator {

    override fun authenticate(
        methods: List<RegistrationAuthMethod>,
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>,
        isClosable: Boolean,
        clientName: String?
    ): ResultNav<AuthenticationResult> {
        // The second flow is a new MutableStateFlow(false) on every call, so that screen state
        // always starts false. Forgot-PIN is always off. OTP is offered only if the methods list
        // contains OTP: for example, [OTP] gives true and an empty list gives false.
        return LoginScreenNav(
            fidoPinErrorRestorable.toScreenFlowRestorable(),
            MutableStateFlow(false).toScreenFlowRestorable(),
            forgotPinPossible = false,
            useOtpPossible = RegistrationAuthMethod.OTP in methods,
            isClosable = isClosable,
            clientName = clientName
        ).map(LoginScreenResultToAuthenticationResultUnitMapper)
    }
}
