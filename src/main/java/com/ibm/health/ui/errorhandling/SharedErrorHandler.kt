/*
 * Routes thrown errors through registered ErrorHandler instances and, unless one aborts, turns the
 * outcome into a message dialog. The private onError does the core work. It logs the error and
 * lets handlers flag monitored events. For a CriticalException it runs a critical pass first; an
 * InactivityDuringRegistrationException is wrapped into one so it gets that pass. It then takes
 * the first non-Continue response from the handlers, or falls back to a generic technical-error
 * dialog. The public onError shows that dialog through a FragmentManager, while errorDialog and
 * coOnError wrap it as a navigable MessageDialog. Events and errors reach UncaughtErrorHandler
 * instances only when at least one is registered and consent is currently granted.
 */
package com.ibm.health.ui.errorhandling

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.dialog.showDialog
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogResult
import com.ibm.ibmhealth_ui_common.R
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common

object SharedErrorHandler {

    private val localUserPreferences = huiDeps.localUserPreferences
    /**
     * CommonErrorHandler is always present and, since mutableSetOf keeps insertion order, is
     * consulted first; registering the same handler again changes nothing.
     */
    private var subErrorHandlers: MutableSet<ErrorHandler> = mutableSetOf(CommonErrorHandler)
    private var uncaughtErrorHandlers = mutableSetOf<UncaughtErrorHandler>()
    /**
     * Moved to the end of the critical pass, so its custom positive action overwrites any set by
     * earlier handlers; an earlier AbortHandling still stops it from running.
     */
    var primaryCriticalErrorHandler: ErrorHandler? = null

    fun registerErrorHandler(handler: ErrorHandler) {
        subErrorHandlers.add(handler)
    }

    fun registerUncaughtErrorHandler(handler: UncaughtErrorHandler) {
        uncaughtErrorHandlers.add(handler)
    }

    fun hasRegisteredUncaughtErrorHandlers(): Boolean {
        return uncaughtErrorHandlers.isNotEmpty()
    }

    fun captureError(error: Throwable) {
        doIfErrorReportingEnabled {
            uncaughtErrorHandlers.forEach { errorHandler ->
                errorHandler.captureError(error)
            }
        }
    }

    fun captureErrorEvent(event: MonitoredErrorEvent) {
        doIfErrorReportingEnabled {
            uncaughtErrorHandlers.forEach { errorHandler ->
                errorHandler.captureEvent(event)
            }
        }
    }

    suspend fun coOnError(navigator: DialogNavigator, error: Throwable): MessageDialogResult? {
        val dialogNav = errorDialog(navigator, error)
        return dialogNav?.show()
    }

    fun errorDialog(
        navigator: DialogNavigator,
        error: Throwable
    ): ResultNav<MessageDialogResult>? {
        // A non-null no-op positive action is passed, so handlers and the default dialog receive
        // an action rather than null.
        val response = onError(error, positiveAction = {})
        if (response is OnErrorResponse.ContinueWithDialog) {
            val errorDialog = response.dialog
            // Reached only for ContinueWithDialog; an AbortHandling response falls through to
            // return null, so the caller shows nothing.
            return navigator
                .dialog(
                    MessageDialog(
                        title = errorDialog.title,
                        message = errorDialog.message,
                        positiveButtonText = errorDialog.positiveButtonText
                            ?: HuiCommonUiString.hui_ok_common,
                        negativeButtonText = errorDialog.negativeButtonText,
                        cancelable = false,
                        messageCodes = errorDialog.messageCodes
                    )
                )
                .map {
                    when (it) {
                        // The stored actions get a fresh DialogFragment, not the dialog that was
                        // shown, because the navigation result carries no fragment.
                        MessageDialogResult.POSITIVE -> errorDialog.positiveAction?.invoke(
                            DialogFragment()
                        )
                        MessageDialogResult.NEGATIVE -> errorDialog.negativeAction?.invoke(
                            DialogFragment()
                        )
                        else -> {
                            // do nothing
                        }
                    }
                    // The button result is passed through unchanged so callers of show still learn
                    // which button was pressed.
                    it
                }
        }
        return null
    }

    /**
     * Attempt to handle the error or flag a message dialog to be shown.
     *
     * Loops through the subHandlers, waiting for a non-Continue Response.
     * If no handlers customize the response, we default to [provideDefaultErrorDialog]
     */
    fun onError(
        fragmentManager: FragmentManager,
        error: Throwable,
        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null
    ) {
        val response = onError(error, positiveAction, negativeAction)
        if (response is OnErrorResponse.ContinueWithDialog) {
            response.dialog.showDialog(fragmentManager)
        }
    }

    fun isErrorReportingEnabled(): StateFlow<Boolean> {
        return localUserPreferences.errorReportingConsentGranted
    }

    fun doIfErrorReportingEnabled(block: () -> Unit) {
        // Consent is read as the flow's current value at call time; both checks must hold or the
        // block is skipped silently.
        if (hasRegisteredUncaughtErrorHandlers() && isErrorReportingEnabled().value) {
            block()
        }
    }

    private fun onError(
        error: Throwable,
        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null
    ): OnErrorResponse {
        Lumber.e(error)

        var candidatePositiveAction = positiveAction
        var failedThrowable = when (error) {
            is InactivityDuringRegistrationException -> {
                CriticalException(error)
            }
            else -> error
        }

        // Monitored events are checked against the original error, not the unwrapped one, and
        // every non-null event is reported right away.
        val monitoredErrorEvents = subErrorHandlers.mapNotNull { errorHandler ->
            errorHandler.checkMonitoredEvent(error)
        }

        // Kept as a set so an id flagged by several handlers appears once in the dialog's message
        // codes.
        val eventIds = monitoredErrorEvents.map { it.errorId }.toMutableSet()
        monitoredErrorEvents.forEach { event ->
            captureErrorEvent(event)
        }

        (failedThrowable as? CriticalException)?.let { criticalException ->
            subErrorHandlers
                // Sort primaryCriticalErrorHandler to the bottom
                .sortedBy { it === primaryCriticalErrorHandler }
                .forEach { errorHandler ->
                    val criticalErrorResponse = errorHandler.onCriticalError(
                        criticalException,
                        getErrorResult(criticalException.cause ?: criticalException)
                    )
                    // Any other response leaves the state unchanged and the loop moves on to the
                    // next handler.
                    when (criticalErrorResponse) {
                        // This return exits the whole private onError, so later handlers, the
                        // normal pass, the fallback event and message codes are all skipped.
                        CriticalErrorResponse.AbortHandling -> return OnErrorResponse.AbortHandling
                        is CriticalErrorResponse.ContinueWithCustomPositiveAction -> {
                            candidatePositiveAction = criticalErrorResponse.positiveAction
                            failedThrowable = criticalException.cause ?: criticalException
                        }
                    }
                }
            // Whatever the handlers answered, the normal pass sees the cause, or the critical
            // exception itself when it has no cause.
            failedThrowable = criticalException.cause ?: criticalException
        }

        // The sequence is lazy, so handlers after the first non-Continue answer are never asked.
        // Example: if A returns Continue and B returns ContinueWithDialog, C is not called.
        val response = subErrorHandlers
            .asSequence()
            .map { errorHandler ->
                var errorHandlerResponse = errorHandler.onError(
                    failedThrowable,
                    candidatePositiveAction,
                    negativeAction
                )

                // The cause is tried only one level deep and only with the same handler, before
                // the next handler is consulted.
                if (errorHandlerResponse == OnErrorResponse.Continue &&
                    failedThrowable.cause != null
                ) {
                    errorHandlerResponse = errorHandler.onError(
                        failedThrowable.cause!!,
                        candidatePositiveAction,
                        negativeAction
                    )
                }
                errorHandlerResponse
            }
            .firstOrNull { it != OnErrorResponse.Continue }

        val finalResponse = when (response) {
            OnErrorResponse.AbortHandling -> OnErrorResponse.AbortHandling
            is OnErrorResponse.ContinueWithDialog -> response
            // firstOrNull never yields Continue, so in practice this is the case where every
            // handler returned Continue.
            OnErrorResponse.Continue, null -> {
                // Default dialog, if not aborted and no actions pending
                if (eventIds.isEmpty()) {
                    // No handler flagged a monitored event, so report a generic one
                    val fallbackErrorEvent = MonitoredErrorEvent.wrap(error)
                    // The fallback id is added so that it, too, shows up in the dialog's message
                    // codes.
                    eventIds += fallbackErrorEvent.errorId
                    captureErrorEvent(fallbackErrorEvent)
                }
                OnErrorResponse.ContinueWithDialog(
                    provideDefaultErrorDialog(
                        candidatePositiveAction,
                        negativeAction
                    )
                )
            }
        }
        // This is gated only on registered reporters, not on consent. Example: ids {E1, E2} give "
        // [E1, E2]", and an empty set gives an empty string.
        if (uncaughtErrorHandlers.isNotEmpty() && finalResponse is OnErrorResponse.ContinueWithDialog) {
            finalResponse.dialog?.messageCodes = eventIds.takeIfNotEmpty()?.joinToString(
                prefix = " [",
                postfix = "]"
            ).orEmpty()
        }
        return finalResponse
    }

    private fun provideDefaultErrorDialog(
        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null
    ) = EgaDialog.Message(
        titleRes = R.string.hui_error_app_technical_title,
        messageRes = R.string.hui_error_app_technical_message_common,
        negativeButtonText = getNegativeButtonText(negativeAction),
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        cancelable = dialogShouldBeCancelable(positiveAction, negativeAction)
    )

    /**
     * Returns the first non-null answer in registration order, or GENERAL_ERROR when no handler
     * recognises the throwable.
     */
    private fun getErrorResult(throwable: Throwable): ErrorResult {
        return subErrorHandlers.firstNotNullOfOrNull {
            it.getErrorResult(throwable)
        } ?: ErrorResult.GENERAL_ERROR
    }
}
