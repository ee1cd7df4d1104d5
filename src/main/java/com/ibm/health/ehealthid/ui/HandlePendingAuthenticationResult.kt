/*
 * Acts on the user's choice from the pending authentications screen: DenyAll cancels everything
 * and ends the flow, and a single selection goes to selectAuthenticator with the screen's
 * navigator.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.showWhile

internal suspend fun DefaultPendingAuthenticationsFlow.handlePendingAuthenticationResult(
    nav: BackNav,
    result: PendingAuthenticationsResult
): Unit {
    when (result) {
        is PendingAuthenticationsResult.DenyAll -> {
            val loadingNav = loadingNavigator.loading()
            // The exit below is reached only after this cancellation block returns.
            loadingNav.showWhile {
                cancelAllPendingAuthentications()
            }
            throw ExitScreenFlowException()
        }

        is PendingAuthenticationsResult.SelectedAuthentication -> try {
            // A missing authentication is turned into back navigation instead of ending the flow.
            selectAuthenticator(result.pendingAuthentication, nav)
        } catch (e: AuthenticationNotFoundException) {
            // Stay on the pending authentications screen.
            throw BackNavigationException()
        }
    }
}
