/*
 * Renders the PIN login screen and turns user actions into a screen result. LoginScreenViewModel
 * holds the PIN input and its validity. The restorable flow of failed PIN attempts feeds both the
 * cooldown label on the login button and the error text on the input. Optional actions are passed
 * as null when the navigation arguments disallow them.
 */
package com.ibm.health.ehealthid.ui.fidologin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.WithErrorUpdate
import com.ibm.health.ehealthid.ui.getCooldownLabel
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_cta
import uistrings.com.ibm.health.ehealthid.s_idp_login_healthid_pin_not_valid_error

class LoginScreen(private val args: LoginScreenNav) : HuiScreenWithResult<LoginScreenResult> {

    @Composable
    override fun Content() {
        // The view model gets the screen's scope and the same failed-attempt flow that is
        // collected below.
        val state = buildReactiveState {
            LoginScreenViewModel(scope, args.fidoPinErrorRestorable.instance)
        }

        // Both a null attempt and a null cooldown give 0 seconds; an attempt with a cooldown of 30
        // passes 30 to getCooldownLabel.
        val failedAttemptToMaybeCooldown = { attempt: EHealthIdFailedPinAttempt? -> attempt?.coolDownTimeInSeconds ?: 0L }
        val failedLoginAttempt by args.fidoPinErrorRestorable.instance.collectAsState()
        val cooldownMessage = getCooldownLabel(
            stringResource(EHealthIdStringId.s_idp_login_cta),
            failedAttemptToMaybeCooldown(failedLoginAttempt)
        )

        // Maps failed PIN attempts from the flow to an error text on the PIN input
        args.fidoPinErrorRestorable.instance.WithErrorUpdate(
            state.input.overrideInputError,
            EHealthIdStringId::s_idp_login_healthid_pin_not_valid_error
        )

        val useAlternativeLoginPossible = args.canUseAlternativeLogin.instance.collectAsState().value
        // Because the flag is collected as state, this callback switches between null and a lambda
        // on each emission.
        val onAlternativeLoginClick = if (useAlternativeLoginPossible) {
            { setScreenResult(LoginScreenResult.AlternativeLogin) }
        } else null

        val onForgotPinClick = if (args.forgotPinPossible) {
            { setScreenResult(LoginScreenResult.ForgotPin) }
        } else null

        val onOtpClick = if (args.useOtpPossible) {
            { setScreenResult(LoginScreenResult.Otp) }
        } else null

        val inputState = state.input
        val isLoginCtaEnabled = state.isValid.collectAsState().value

        LoginComponent(
            inputState,
            cooldownMessage,
            isLoginCtaEnabled,
            {
                // The result is set only when validate returns null, and the PIN is read from the
                // input at click time.
                if (state.form.validate() == null) {
                    setScreenResult(LoginScreenResult.FidoPin(state.input.input.value))
                }
            },
            onAlternativeLoginClick,
            onForgotPinClick,
            onOtpClick,
            if (args.isClosable) {
                { triggerCloseAction() }
            } else {
                null
            },
            args.clientName
        )
    }
}
