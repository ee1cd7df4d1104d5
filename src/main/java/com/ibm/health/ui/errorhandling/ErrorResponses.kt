package com.ibm.health.ui.errorhandling

import androidx.fragment.app.DialogFragment
import com.ibm.health.ui.dialog.EgaDialog

/** What an [ErrorHandler] decided about an error. */
sealed class OnErrorResponse {
    /** Not handled here; the next handler is asked. */
    data object Continue : OnErrorResponse()

    /** Handled; no dialog and no further handler. */
    data object AbortHandling : OnErrorResponse()

    /** Handled by showing [dialog]. */
    data class ContinueWithDialog(val dialog: EgaDialog.Message) : OnErrorResponse()
}

/** What an [ErrorHandler] decided about a [CriticalException]. */
interface CriticalErrorResponse {
    /** Regular handling goes on. */
    data object Continue : CriticalErrorResponse

    /** Handling stops; no dialog. */
    data object AbortHandling : CriticalErrorResponse

    /** Regular handling goes on with [positiveAction] as the dialog's positive action. */
    data class ContinueWithCustomPositiveAction(val positiveAction: (DialogFragment) -> Unit) : CriticalErrorResponse
}

/** Wraps an error after which the current flow can't go on. */
class CriticalException(cause: Throwable) : Exception(cause)

/** The user stayed inactive for too long during a registration, so its session ended. */
class InactivityDuringRegistrationException : Exception()

/** No installed app can show the file. */
class NoFileViewerInstalledException : Exception()
