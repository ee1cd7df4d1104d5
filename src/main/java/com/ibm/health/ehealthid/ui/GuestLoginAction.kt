package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

/**
 * @param option Authentication login method option to be used for logging in
 *
 * @return The next action to be processed by the auth module.
 *
 * @throws BackNavigationException
 */
internal suspend fun guestLoginAction(
    flow: DefaultLoginFlow,
    idpUrl: Url,
    flowVariant: AuthVariant.Login,
    nav: BackNav,
    option: LoginOption.NonFidoLoginOption
): LoginAction {
    // Only eGK and eID options are supported here
    when (option) {
        is LoginOption.NonFidoLoginOption.EGK -> {
        }
        is LoginOption.NonFidoLoginOption.EID -> {
        }
    }

    // The loading indicator covers only the method-selection server call, not the handling of its
    // returned action.
    val action = flow.loadingNavigator.loading().showWhile {
        guestLoginSelectMethod(flow, idpUrl, option, flowVariant)
    }

    // The side action always throws BackNavigationException, so triggering it ends this function
    // without an action.
    return flow.closeAction.withSideAction({ guestLoginBackNavigation(it) }) {
        guestLoginHandleAction(flow, action, idpUrl, flowVariant)
    }
}
