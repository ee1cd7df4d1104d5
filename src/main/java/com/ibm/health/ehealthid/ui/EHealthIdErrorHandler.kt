package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.UserBlockedException
import com.ibm.health.common.utils.UserDeletedException
import com.ibm.health.ehealthid.core.BaseRestartFlowException
import com.ibm.health.ehealthid.core.EHealthIdIdentTechnicalException
import com.ibm.health.ehealthid.core.account.EHealthIdLogoutUseCase
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.errors.ParUriTimeoutException
import com.ibm.health.ehealthid.core.errors.SessionTimeoutException
import com.ibm.health.ehealthid.core.errors.isTimeoutException

/**
 * Provides a generic error handler which can be used to catch and handle those [Throwable]s
 * whose errors are equal for every eHealthId ident flow.
 */
class EHealthIdErrorHandler(
    private val resetUseCase: EHealthIdResetLocalDataUseCase,
    private val savedState: EHealthIdFlowSavedState,
    private val logoutUseCase: EHealthIdLogoutUseCase,
    private val errorNavigator: ErrorNavigator,
    private val eHealthIdErrorNavigator: EHealthIdErrorNavigator,
    internal val insuranceContactNavigator: EHealthIdInsuranceContactNavigator
) {

    /**
     * Executes a list of instructions within [block] and handles certain [Throwable]s.
     *
     * Works by catching + handling + rethrowing [Throwable]s from [block] in a sense that
     *      - [BaseRestartFlowException]                    -> Clear [savedState] and throw [BackNavigationException]
     *      - [UserBlockedException]                        -> Show user blocked error, logout, clear [savedState] and throw [BackNavigationException]
     *      - [UserDeletedException]                        -> Show user deleted error, clear local data and [savedState] and throw [BackNavigationException]
     *      - [EHealthIdIdentTechnicalException]            -> Technical error flow. Handle with according error dialog and throw [BackNavigationException]
     *      - [ParUriTimeoutException]                      -> Rethrow
     *      - [Throwable.isTimeoutException]                -> Throw [SessionTimeoutException]
     *      - [Throwable.isFatal]                           -> Some fatal exception occurred -> Rethrow
     *      - All other exceptions                          -> Handle with `errorDialog` and throw [BackNavigationException]
     *
     * @return the result of [block]; otherwise one of the exceptions above is thrown.
     */
    suspend fun <R> withErrorHandling(block: suspend () -> R): R {
        // Clauses are tried top to bottom, so the specific exceptions must stay above the
        // Throwable catch-all. An exception thrown inside a catch block leaves the function and is
        // not caught by a later clause here.
        try {
            return block()
        } catch (e: BaseRestartFlowException) {
            clearForRestart()
            throw BackNavigationException()
        } catch (e: UserBlockedException) {
            eHealthIdErrorNavigator.userBlocked().show(false)
            // Logout and clear data but do nothing else in eHealthId flow
            logoutUseCase.logout()
            clearForRestart()
            throw BackNavigationException()
        } catch (e: UserDeletedException) {
            eHealthIdErrorNavigator.userDeleted().show(false)
            // Clear data but do nothing else in eHealthId flow
            resetUseCase.reset()
            clearForRestart()
            throw BackNavigationException()
        } catch (e: EHealthIdIdentTechnicalException) {
            // The dialog result decides whether the flow goes on to the insurance contact info or
            // falls through to the default restart below.
            eHealthIdErrorNavigator.identTechnicalError().show(false) { abort ->
                // Continue: Show insurance contact info and go back afterwards.
                // Abort: Just do nothing
                when (abort) {
                    is Continue -> {
                        insuranceContactNavigator.insuranceContactInfo().show()
                        // If show passes this on from the callback, the function exits here and
                        // skips the clearForRestart below, so the saved state is kept on Continue.
                        throw BackNavigationException()
                    }
                    is Abort -> Unit
                }
            }
            // Restart with ident process anyways (default logic)
            clearForRestart()
            throw BackNavigationException()
        } catch (e: Throwable) {
            // ParUriTimeoutException is tested before isTimeoutException so it is rethrown
            // unchanged, even if it also counts as a timeout.
            when {
                // Rethrow parUri timeout exception so the calling flow can handle it
                e is ParUriTimeoutException -> throw e
                // The original exception is replaced, so its type and cause are not passed on.
                e.isTimeoutException() -> throw SessionTimeoutException()
                // Fatal errors skip the dialog and leave the saved state as it is.
                e.isFatal() -> throw e
                else -> {
                    // The dialog is shown before the state is cleared, and only then does the
                    // caller get BackNavigationException.
                    errorNavigator.errorDialog(e).show()
                    clearForRestart()
                    throw BackNavigationException()
                }
            }
        }
    }

    /**
     * Shared by every restarting path so all of them clear the saved state the same way.
     */
    private fun clearForRestart() {
        savedState.clear(true)
    }
}
