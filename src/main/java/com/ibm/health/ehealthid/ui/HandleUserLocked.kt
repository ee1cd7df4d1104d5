/*
 * Turns the user's choice after a blocked PIN into the next step: resetting the PIN through device
 * registration, or switching to an alternative login.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun DefaultLoginFlow.handleUserLocked(
    nav: BackNav,
    result: PinBlockedResult,
    userId: String,
    allowClose: Boolean,
    idpUrl: io.ktor.http.Url?,
    userLockedLoginMethods: MutableStateFlow<List<LoginOption>>,
    flowVariant: AuthVariant.Login,
): LoginAction = when (result) {
    // Registration starts with PinBlocked as the reason, then InnerLoginResultException is thrown.
    // This branch never returns a LoginAction, so callers must expect that exception.
    PinBlockedResult.ResetPin -> {
        startDeviceRegistration(ResetReason.PinBlocked, userId, allowClose)
        throw InnerLoginResultException()
    }
    // Unlike the other login functions, this one accepts a null idpUrl and passes it through
    // unchanged.
    PinBlockedResult.AlternativeLogin -> {
        handleAlternativeLogin(
            userId,
            idpUrl,
            userLockedLoginMethods,
            nav,
            flowVariant
        )
    }
}
