/*
 * Stores a login screen result in saved state and passes it to a LoginResultHandler, which runs
 * inside the close-auth use case's restart-action wrapper; whatever LoginAction the handler
 * produces is returned.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun DefaultLoginFlow.handleLoginResult(
    nav: BackNav,
    result: LoginResult,
    allowClose: Boolean,
    userId: String,
    alternativeAutoLoginOption: Ref.ObjectRef<LoginOption?>,
    idpUrl: io.ktor.http.Url,
    userLockedLoginMethods: MutableStateFlow<List<LoginOption>>,
    flowVariant: AuthVariant.Login,
    failedPinAttempt: MutableStateFlow<EHealthIdFailedPinAttempt?>
): LoginAction {
    // The screen state is set before the handler runs, so savedState already holds this result
    // while it is being handled.
    savedState.screenState = LoginState(result)
    return closeAuthUseCase.runWithRestartAction(
        false,
        allowClose,
    ) {
        // The handler gets the flow itself as this, plus the shared flows and the option
        // reference, and is invoked at once with ().
        LoginResultHandler(
            result,
            this,
            userId,
            allowClose,
            alternativeAutoLoginOption,
            idpUrl,
            userLockedLoginMethods,
            nav,
            flowVariant,
            failedPinAttempt,
        )()
    }
}
