/*
 * Starts the flow: without an identifier it shows the pending list and routes each result to
 * handlePendingAuthenticationResult, otherwise it selects the authentication whose session
 * matches.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.PendingAuthentication

import kotlinx.coroutines.flow.StateFlow

internal suspend fun DefaultPendingAuthenticationsFlow.startFlow(
    authsState: StateFlow<List<PendingAuthentication>>,
    authenticationId: String?
): Unit {
    // Snapshot taken once, so the lookup below does not see later updates, while the list screen
    // receives the StateFlow itself.
    val authentications = authsState.value

    // Null, empty and whitespace-only ids, e.g. "  ", all open the list.
    if (authenticationId.isNullOrBlank()) {
        val pendingAuthenticationsNav = navigator.pendingAuthentications(
            pendingAuthentications = authsState
        )
        pendingAuthenticationsNav.show { result -> val nav: BackNav = this
            handlePendingAuthenticationResult(nav, result)
        }
    } else {
        val selectedAuthentication = authentications.find {
            it.sessionIdentifier == authenticationId
        }
        if (selectedAuthentication == null) {
            navigator.authenticationIdNotFound().show()
            // Reached after the not-found screen's show returns.
            throw ExitScreenFlowException()
        } else {
            try {
                selectAuthenticator(selectedAuthentication)
            } catch (_: AuthenticationNotFoundException) {
                // Finish this flow.
                throw ExitScreenFlowException()
            }
        }
    }

}
