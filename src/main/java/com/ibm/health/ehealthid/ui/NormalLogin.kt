/*
 * Prepares and starts the normal login for one login option. It first reports method-selection
 * errors, then checks whether the option is among the user-locked methods. If it is, the option is
 * stored in a shared reference and an AlternativeLogin result is injected automatically. A saved
 * screen selection takes priority as the injected result. The login screen runs inside the FIDO
 * PIN error countdown, which supplies the failed-attempt flow used further down.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.SelectAuthForLogin
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

internal suspend fun DefaultLoginFlow.normalLogin(
    selectAuthForLogin: SelectAuthForLogin?,
    flowVariant: AuthVariant.Login,
    userLockedLoginMethods: MutableStateFlow<List<LoginOption>>,
    loginOption: LoginOption,
    userId: String,
    allowClose: Boolean,
    userAlternativeLogin: StateFlow<Boolean>,
    idpUrl: io.ktor.http.Url,
): LoginAction {
    // The check runs only when a selection is given; a null selectAuthForLogin skips it.
    selectAuthForLogin?.let { handleMethodSelectionErrors(it, flowVariant) }
    // For example, if userLockedLoginMethods holds [FidoPin] and loginOption is FidoPin, the
    // result is true.
    val useAutoAltLogin = userLockedLoginMethods.value.contains(loginOption)
    // A mutable holder is used so that handleLoginResult, further down, receives the same
    // reference and can read or replace its element.
    val alternativeAutoLoginOption = Ref.ObjectRef<LoginOption?>()
    alternativeAutoLoginOption.element = if (useAutoAltLogin) {
        loginOption
    } else {
        null
    }

    // Any option other than FidoPin that is not locked shows the not-allowed screen before the
    // login screen.
    if (loginOption != LoginOption.FidoLoginOption.FidoPin && !useAutoAltLogin) {
        loginNavigator.loginOptionNotAllowed().show()
    }

    // Saved selection first, then AlternativeLogin for a locked option, then null, meaning no
    // result is injected.
    val autoLogin = savedState.loginScreenSelection?.let {
        flowOf(Result.success(it))
    } ?: if (useAutoAltLogin) {
        flowOf(
            Result.success(
                LoginResult.AlternativeLogin
            )
        )
    } else {
        null
    }

    return fidoOperations.withPinErrorCountdown(
        userId = userId,
        loadingNavigator = loadingNavigator
    ) { failedPinAttempt ->
        handleNormalLoginWithCloseAction(
            failedPinAttempt = failedPinAttempt,
            allowClose = allowClose,
            userAlternativeLogin = userAlternativeLogin,
            loginResultInjection = autoLogin,
            userId = userId,
            alternativeAutoLoginOption = alternativeAutoLoginOption,
            idpUrl = idpUrl,
            userLockedLoginMethods = userLockedLoginMethods,
            flowVariant = flowVariant,
        )
    }
}
