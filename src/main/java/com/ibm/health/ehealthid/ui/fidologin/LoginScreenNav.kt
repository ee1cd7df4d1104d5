/*
 * Describes navigation to the login screen: it carries the failed-PIN and alternative-login state
 * flows plus option flags, and builds a LoginScreen that returns a LoginScreenResult.
 */
package com.ibm.health.ehealthid.ui.fidologin

import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

/**
 * Forgot-PIN defaults to allowed and OTP to not allowed; isClosable and clientName have no
 * defaults.
 */
@Parcelize
class LoginScreenNav(
    val fidoPinErrorRestorable: Restorable<out StateFlow<EHealthIdFailedPinAttempt?>>,
    val canUseAlternativeLogin: Restorable<out StateFlow<Boolean>>,
    val forgotPinPossible: Boolean = true,
    val useOtpPossible: Boolean = false,
    val isClosable: Boolean,
    val clientName: String?,
) : ComposeNavWithResult<LoginScreenResult>() {
    override fun build(): LoginScreen = LoginScreen(this)
}
