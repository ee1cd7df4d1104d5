/*
 * Shows the login screen and sends each result it produces to handleLoginResult. The screen is
 * built from the failed-PIN flow, allowClose, the alternative-login flag and the client name from
 * saved state. When loginResultInjection is not null, it is passed to show as injected results.
 * The result lambda runs with the screen's navigation as its receiver, and that receiver is passed
 * on as nav.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav

import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal suspend fun DefaultLoginFlow.showNormalLogin(
    failedPinAttempt: MutableStateFlow<EHealthIdFailedPinAttempt?>,
    allowClose: Boolean,
    userAlternativeLogin: StateFlow<Boolean>,
    loginResultInjection: Flow<Result<LoginResult>>?,
    userId: String,
    alternativeAutoLoginOption: Ref.ObjectRef<LoginOption?>,
    idpUrl: io.ktor.http.Url,
    userLockedLoginMethods: MutableStateFlow<List<LoginOption>>,
    flowVariant: AuthVariant.Login,
): LoginAction = loginNavigator
    .login(failedPinAttempt, allowClose, userAlternativeLogin, savedState.clientName)
    .show(
        false,
        injectedResults = loginResultInjection
    ) { result -> val nav: BackNav = this
        // The same failedPinAttempt flow given to the screen is passed to the handler, so both
        // work on one shared value.
        handleLoginResult(
            nav = nav,
            result = result,
            allowClose = allowClose,
            userId = userId,
            alternativeAutoLoginOption = alternativeAutoLoginOption,
            idpUrl = idpUrl,
            userLockedLoginMethods = userLockedLoginMethods,
            flowVariant = flowVariant,
            failedPinAttempt = failedPinAttempt,
        )
    }
