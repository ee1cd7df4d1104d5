/*
 * Turns the user's choice on the login screen into a LoginAction. A FIDO PIN is checked while a
 * loading screen shows, wrapped in the flow's locked-user handling. A forgotten PIN starts device
 * registration. An alternative login uses a pending auto login option once, and otherwise falls
 * back to the general alternative login. Outcomes that leave this screen end in
 * BackNavigationException.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.MutableStateFlow

internal class LoginResultHandler(
    private val result: LoginResult,
    private val flow: DefaultLoginFlow,
    private val userId: String,
    private val isClosable: Boolean,
    // Shared with the caller, so a consumed auto login option stays consumed.
    private val alternativeAutoLoginOption: Ref.ObjectRef<LoginOption?>,
    private val idpUrl: Url,
    private val alternativeLoginMethods: MutableStateFlow<List<LoginOption>>,
    private val loginScreenBackNav: BackNav,
    private val flowVariant: AuthVariant.Login,
    private val failedPinAttempt: MutableStateFlow<EHealthIdFailedPinAttempt?>,
) {
    suspend operator fun invoke(): LoginAction = when (result) {
        is LoginResult.FidoPin -> try {
            flow.withUserLockedHandling(
                userId,
                idpUrl,
                flowVariant,
                alternativeLoginMethods,
                isClosable
            ) {
                // The loading screen stays up only while handleFidoPin runs.
                flow.loginNavigator.loginLoading().showWhile {
                    flow.fidoOperations.handleFidoPin(
                        result.pin,
                        userId,
                        idpUrl.toString(),
                        failedPinAttempt,
                        flowVariant
                    )
                }
            }
        } catch (exception: InnerLoginResultException) {
            // An inner login failure is reported to the caller as a back navigation, not passed up
            // as its own exception.
            throw BackNavigationException()
        }
        LoginResult.ForgotPin -> {
            flow.startDeviceRegistration(
                ResetReason.PinForgotten,
                userId,
                isClosable
            )
            // Device registration runs to its end first, then this login attempt is abandoned as a
            // back navigation instead of returning an action.
            throw BackNavigationException()
        }
        LoginResult.AlternativeLogin -> {
            val autoLoginOption = alternativeAutoLoginOption.element
            // Cleared on the shared reference, so only the first AlternativeLogin result gets the
            // auto option. Later ones go to the general chooser.
            alternativeAutoLoginOption.element = null
            autoLoginOption?.let {
                flow.handleAlternativeLoginMethod(
                    userId,
                    idpUrl,
                    it,
                    alternativeLoginMethods,
                    loginScreenBackNav,
                    flowVariant
                )
            } ?: flow.handleAlternativeLogin(
                userId,
                idpUrl,
                alternativeLoginMethods,
                loginScreenBackNav,
                flowVariant
            )
        }
    }
}
