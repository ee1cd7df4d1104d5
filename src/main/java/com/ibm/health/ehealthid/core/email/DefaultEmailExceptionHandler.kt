/*
 * Extends the base handler for the case where the email already exists. Instead of only marking
 * the input, it passes closeAction two outcomes: navigating back, or showing the
 * user-already-exists screen and restarting with the register-new-device flow.
 */
package com.ibm.health.ehealthid.core.email

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.EHealthIdEmailAlreadyExistsException
import com.ibm.health.ehealthid.core.RestartWithRegisterNewDeviceFlowException
import com.ibm.health.ehealthid.ui.UserMismatchNavigator

class DefaultEmailExceptionHandler(
    loadingNavigator: LoadingNavigator,
    private val navigator: UserMismatchNavigator,
    private val closeAction: SideAction<Unit>
) : BaseEmailExceptionHandler(loadingNavigator) {

    override suspend fun <R> withEmailExceptionHandling(
        email: InputState,
        block: suspend () -> R
    ): R {
        // Delegating to super keeps the loading indicator, the error reset and the remaining
        // exception mappings.
        return super.withEmailExceptionHandling(email) {
            // Catching here, inside the base block, intercepts the already-exists case before the
            // base handler's own catch for it would set the input error.
            try {
                block()
            } catch (e: EHealthIdEmailAlreadyExistsException) {
                closeAction.withSideAction(
                    {
                        // Navigate back
                        throw BackNavigationException()
                    },
                    {
                        // show user already exists message
                        navigator.userAlreadyExists().show()
                        // Restart with the register new device flow
                        throw RestartWithRegisterNewDeviceFlowException()
                    }
                )
            }
        }
    }
}
