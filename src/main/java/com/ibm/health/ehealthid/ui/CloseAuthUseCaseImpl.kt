/*
 * Implements CloseAuthUseCase by binding a handler to the shared closeAction around a caller's
 * block. The plain variant's handler always throws ExitScreenFlowException. The restart variant
 * reads the stored registration state, shows the confirmation dialog from
 * closeAuthConfirmationNavigator and, on Close, runs the caller's onClose. Defaults for onClose
 * come from the interface, because an override cannot redeclare them.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.RegistrationState

internal class CloseAuthUseCaseImpl(
    private val closeAuthConfirmationNavigator: CloseAuthConfirmationNavigator,
    private val storageRepo: EHealthIdStorageRepository,
    private val closeAction: SideAction<Unit>
): CloseAuthUseCase {
    override suspend fun <R> runWithCloseAction(block: suspend () -> R): R {
        return closeAction.withSideAction(
            onAction = { throw ExitScreenFlowException() },
            block = block
        )
    }

    override suspend fun <R> runWithRestartAction(
        isUserRegistration: Boolean,
        isClosable: Boolean,
        onClose: (() -> Unit)?,
        block: suspend () -> R
    ): R {
        return closeAction.withSideAction(
            onAction = {
                val isRegistrationPartiallyDone = when (storageRepo.registrationState.value) {
                    is RegistrationState.Registered,
                    is RegistrationState.InDeviceRegistration,
                    is RegistrationState.InUserRegistration -> true
                    is RegistrationState.Unregistered -> false
                }

                closeAuthConfirmationNavigator.closeAuthProcessDialog(
                    isUserRegistration = isUserRegistration,
                    isRegistrationPartiallyDone = isRegistrationPartiallyDone
                ).show().let {
                    when (it) {
                        // A null onClose turns Close into no action, the same as KeepOpen.
                        CloseConfirmationResult.Close -> onClose?.invoke()
                        CloseConfirmationResult.KeepOpen -> { /* NO-OP */ }
                    }
                }
            },
            block = block
        )
    }
}
