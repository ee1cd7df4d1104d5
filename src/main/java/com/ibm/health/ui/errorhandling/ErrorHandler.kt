package com.ibm.health.ui.errorhandling

import androidx.fragment.app.DialogFragment
import com.ibm.health.ui.dialog.EgaDialog

/**
 * Every handler inherits checkMonitoredEvent, which returns null unless overridden.
 */
interface ErrorHandler : MonitoredExceptionInterceptor {

    /**
     * Provides a message to be shown as an EgaDialog for the given error.
     * The model [EgaDialog.Message] can be null and the error will be handled as non-fatal error one.
     *
     * @param throwable the error to provide a dialog for.
     * @return the message to be shown to the user by the [EgaDialog], or null.
     */
    fun provideErrorDialog(
        throwable: Throwable,
        positiveAction: ((DialogFragment) -> Unit)? = null,
        negativeAction: ((DialogFragment) -> Unit)? = null,
    ): EgaDialog.Message?

    /**
     * Called when a non-recoverable error has occurred.
     *
     * @param criticalException the exception containing the caused exceptions and extras that had triggered this behaviour.
     * @param errorResult the [ErrorResult] to close the screen with.
     * @return the behavior that should be injected after the critical error has been triggered.
     */
    fun onCriticalError(
        criticalException: CriticalException,
        errorResult: ErrorResult,
    ): CriticalErrorResponse = CriticalErrorResponse.Continue

    /**
     * Handles an error by asking [provideErrorDialog] for a dialog to show.
     *
     * @param throwable the error to handle.
     * @return an [OnErrorResponse] indicating the behaviour after this error handling.
     */
    fun onError(
        throwable: Throwable,
        positiveAction: ((DialogFragment) -> Unit)?,
        negativeAction: ((DialogFragment) -> Unit)?,
    ): OnErrorResponse {
        // The actions default to null in provideErrorDialog, but onError makes callers pass both.
        val message = provideErrorDialog(throwable, positiveAction, negativeAction)
        // A null message means no dialog: the answer is Continue and the error counts as
        // non-fatal. Example: CommonErrorHandler gives null for an IllegalStateException.
        return message?.let {
            OnErrorResponse.ContinueWithDialog(message)
        } ?: OnErrorResponse.Continue
    }

    /**
     * Grabs an [ErrorResult] for the specific caused exception.
     *
     * @param throwable the error that caused this exception.
     * @return the specified [ErrorResult] or null.
     */
    fun getErrorResult(throwable: Throwable): ErrorResult? = null
}
