/*
 * Maps a caught Throwable to a user-facing error dialog and to an ErrorResult code.
 * provideErrorDialog tests the throwable against two connection helper checks and then a fixed set
 * of exception types, in order. For the first match it builds an EgaDialog.Message with that
 * case's title and message resources and passes on the caller's button actions. getErrorResult
 * runs a similar classification to pick SESSION_EXPIRED or CONNECTION_ERROR. Both methods return
 * null for anything they don't recognise, which ErrorHandler.onError turns into
 * OnErrorResponse.Continue with no dialog.
 */
package com.ibm.health.ui.errorhandling

import androidx.fragment.app.DialogFragment
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.util.takeIfNoInternetConnection
import com.ibm.health.ui.util.takeIfUnstableConnection
import com.ibm.ibmhealth_ui_common.R
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

object CommonErrorHandler : ErrorHandler {
    override fun provideErrorDialog(
        throwable: Throwable,
        positiveAction: ((DialogFragment) -> Unit)?,
        negativeAction: ((DialogFragment) -> Unit)?,
    ): EgaDialog.Message? {
        // Computed once and shared by every branch: it is true only when both actions are null, so
        // any dialog carrying a callback is built as non-cancelable.
        val cancelable = dialogShouldBeCancelable(positiveAction, negativeAction)

        // Branches are tried top to bottom and the first match wins, so an exception accepted by a
        // helper check above gets that dialog even if it is also one of the timeout types below.
        // Only the no-viewer case always sets both button texts; the others show a cancel text
        // only when negativeAction is given.
        return when (throwable) {
            // With a when subject, this condition is an equality test: it matches only when the
            // helper returns throwable itself, and a null return never matches.
            throwable.takeIfNoInternetConnection() -> EgaDialog.Message(
                titleRes = R.string.hui_error_internet_connection_title_common,
                messageRes = R.string.hui_error_internet_connection_message_common,
                negativeButtonText = getNegativeButtonText(negativeAction),
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            throwable.takeIfUnstableConnection() -> EgaDialog.Message(
                titleRes = R.string.hui_error_slow_connection_title,
                messageRes = R.string.hui_error_slow_connection_message,
                negativeButtonText = getNegativeButtonText(negativeAction),
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            is StreamResetException, is ProtocolException -> EgaDialog.Message(
                titleRes = R.string.hui_error_connection_title_common,
                messageRes = R.string.hui_error_connection_message_common,
                negativeButtonText = getNegativeButtonText(negativeAction),
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            is SocketTimeoutException, is HttpRequestTimeoutException, is TimeoutException -> EgaDialog.Message(
                titleRes = R.string.hui_error_timeout_title_common,
                messageRes = R.string.hui_error_timeout_message_common,
                negativeButtonText = getNegativeButtonText(negativeAction),
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            is InactivityDuringRegistrationException -> EgaDialog.Message(
                titleRes = R.string.hui_error_session_expired_title_common,
                messageRes = R.string.hui_error_session_expired_message_common,
                negativeButtonText = getNegativeButtonText(negativeAction),
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            is NoFileViewerInstalledException -> EgaDialog.Message(
                titleRes = R.string.hui_alert_share_title_common,
                messageRes = R.string.hui_error_no_viewer_message_common,
                positiveButtonText = R.string.hui_error_no_viewer_positive_button_common,
                negativeButtonText = R.string.hui_cancel_common,
                positiveAction = positiveAction,
                negativeAction = negativeAction,
                cancelable = cancelable,
            )
            else -> null
        }
    }

    /**
     * Unlike provideErrorDialog, this checks InactivityDuringRegistrationException first and never
     * calls takeIfUnstableConnection, so an exception matched only by that helper yields null
     * here.
     */
    override fun getErrorResult(throwable: Throwable): ErrorResult? {
        return when (throwable) {
            is InactivityDuringRegistrationException -> ErrorResult.SESSION_EXPIRED
            // Timeouts, stream resets and protocol errors share CONNECTION_ERROR with the
            // no-internet case, so callers can't tell them apart by this result.
            throwable.takeIfNoInternetConnection(),
            is SocketTimeoutException,
            is HttpRequestTimeoutException,
            is StreamResetException,
            is ProtocolException,
            is TimeoutException,
            -> ErrorResult.CONNECTION_ERROR
            else -> null
        }
    }
}
