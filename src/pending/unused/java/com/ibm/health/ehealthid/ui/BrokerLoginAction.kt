package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.LoginAction

/**
 * Runs the login without broker handling, drops the login realm session cookie and hands the
 * broker action to the broker flow.
 */
internal class BrokerLoginAction(
    private val flow: DefaultLoginFlow,
    private val userId: String,
    private val isClosable: Boolean,
    private val initialActionDetails: ActionState<LoginAction>
) {
    suspend operator fun invoke(actionState: ActionState<LoginAction>): String {
        val result = flow.innerLoginWithoutBrokerHandling(
            userId, isClosable, actionState
        )

        // Only the login-realm session cookie whose domain matches the initial action's host is
        // removed; other cookies stay.
        flow.cookieRepo.removeCookie { cookie ->
            cookie.name == "Session_login-realm" && cookie.domain == initialActionDetails.url.host
        }

        // The login screen gets the inner result behind a loading screen, and its answer goes to
        // the broker flow as a login.
        return flow.brokerActionFlow.handleBrokerResult(
            flow.loadingNavigator.loading().showWhile {
                flow.loginScreen(
                    result
                )
            },
            AuthVariant.Login(false)
        )
    }
}
