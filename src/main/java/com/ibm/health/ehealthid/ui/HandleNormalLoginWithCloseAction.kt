/*
 * Runs showNormalLogin inside the close-auth use case's close-action wrapper and forwards every
 * parameter by name, unchanged. The flows and the alternative-option reference are the same
 * objects the caller holds, so updates made further down are visible to the caller.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The return type is inferred from runWithCloseAction. normalLogin calls this from inside the PIN
 * error countdown, which supplies failedPinAttempt.
 */
internal suspend fun DefaultLoginFlow.handleNormalLoginWithCloseAction(
    failedPinAttempt: MutableStateFlow<EHealthIdFailedPinAttempt?>,
    allowClose: Boolean,
    userAlternativeLogin: StateFlow<Boolean>,
    loginResultInjection: Flow<Result<LoginResult>>?,
    userId: String,
    alternativeAutoLoginOption: Ref.ObjectRef<LoginOption?>,
    idpUrl: io.ktor.http.Url,
    userLockedLoginMethods: MutableStateFlow<List<LoginOption>>,
    flowVariant: AuthVariant.Login,
) = closeAuthUseCase.runWithCloseAction {
    showNormalLogin(
        failedPinAttempt = failedPinAttempt,
        allowClose = allowClose,
        userAlternativeLogin = userAlternativeLogin,
        loginResultInjection = loginResultInjection,
        userId = userId,
        alternativeAutoLoginOption = alternativeAutoLoginOption,
        idpUrl = idpUrl,
        userLockedLoginMethods = userLockedLoginMethods,
        flowVariant = flowVariant,
    )
}
