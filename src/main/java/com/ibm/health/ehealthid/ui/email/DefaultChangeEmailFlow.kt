/*
 * Drives the change-email process by starting the change through the repository while a loading
 * screen shows. It then passes each returned action through the shared email flow and handles the
 * result again, until a final result arrives. On that final result it re-authenticates the session
 * and shows the success destination. Saved flow state is cleared when the process ends, whether it
 * succeeds or throws.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.ChangeEmailAction
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.EmailChangeFinal
import com.ibm.health.ehealthid.core.auth.ChangeEmailNextActionMapper
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import io.ktor.http.Url

internal open class DefaultChangeEmailFlow(
    private val savedState: EHealthIdFlowSavedState,
    private val emailFlow: EmailFlow,
    internal val url: Url,
    internal val emailRepo: EHealthIdEmailRepository,
    private val loadingNavigator: LoadingNavigator,
    private val changeEmailNavigator: ChangeEmailNavigator,
    private val sessionDelegate: SessionDelegate
) : ChangeEmailFlow {

    override suspend fun changeEmail() {

        try {
            // Only this first repository call runs under the loading indicator from this class.
            val emailAction = loadingNavigator.loading().showWhile { emailRepo.startChangeEmail(url) }
            handleResult(action = emailAction)
        } finally {
            // Running in finally clears saved state even on error or cancellation.
            savedState.clear(false)
        }
    }

    @Suppress("DuplicatedCode")
    private suspend fun handleResult(action: ChangeEmailAction) {

        when (action) {
            is EmailAction -> {
                // ChangeEmailNextActionMapper makes the result another ChangeEmailAction, so
                // recursion keeps going until an EmailChangeFinal comes back.
                val actionResult = emailFlow.handleEmailAction(url, action, ChangeEmailNextActionMapper)
                handleResult(action = actionResult)
            }

            is EmailChangeFinal -> {
                // reAuth finishes before the success destination is shown, because both are
                // sequential suspending calls.
                sessionDelegate.reAuth()
                changeEmailNavigator.changeEmailSuccess().show(false)
            }
        }
    }
}
