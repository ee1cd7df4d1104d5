package com.ibm.health.ui.util

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.ibm.health.common.android.utils.hideKeyboard
import com.ibm.health.common.android.utils.isKeyboardOpen
import com.ibm.health.common.security.android.webview.openUrlExternally
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.dialog.showDialog
import com.ibm.ibmhealth_ui_common.R
import io.ktor.http.Url
import kotlinx.coroutines.delay

/**
 * isLight asks for dark status bar icons, suited to a light color.
 */
public fun Activity.setStatusBarColor(color: Int, isLight: Boolean) {
    window?.statusBarColor = color
    // Dark icons in light mode
    WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = isLight
}

/**
 * Closes the keyboard if it is currently open.
 *
 * This function checks if the keyboard is open and, if so, hides it using the provided window token.
 * After closing the keyboard, it delays the execution of the coroutine for a specified time.
 *
 * @param view The view from which the window token should be obtained to hide the keyboard.
 * @param delayInMillis The duration (in milliseconds) to delay after closing the keyboard. Defaults to 80ms.
 */
public suspend fun Activity.closeKeyboardDelayed(view: View?, delayInMillis: Long = 80L) {

    // Returns at once when no keyboard is open. With a null view or token the keyboard stays open
    // but the delay still runs.
    if (isKeyboardOpen()) {
        // Hide the keyboard using the associated window token
        view?.windowToken?.let { hideKeyboard(it) }
        // After closing the keyboard, add a coroutine delay
        delay(delayInMillis)
    }
}

/**
 * Opens an external web page via a dialog and handles the corresponding callbacks.
 *
 * This function opens a URL either through a dialog (for HTTP/HTTPS URLs) or directly (for non-HTTP URLs).
 * - If it's an HTTP/HTTPS URL, it shows a dialog to confirm that the user is leaving the app.
 *   - If the user confirms, the URL is opened externally.
 *   - If the user cancels, it triggers the cancellation callback.
 * - If it's a non-HTTP URL, it opens the URL directly.
 *
 * @param url The URL to be opened externally.
 * @param onDialogConfirmed A callback that gets executed when the user confirms the external URL opening.
 * @param onDialogCanceled A callback that gets executed when the user cancels the external URL opening.
 */
public fun FragmentActivity.openExternalWebUrlWithDialog(
        url: String,
        onDialogConfirmed: (url: String) -> Unit = {},
        onDialogCanceled: (url: String) -> Unit = {},
) {
    // Only schemes starting with "http", in any case, get the dialog; anything else opens at once
    // with no dialog and neither callback. On confirm, onDialogConfirmed runs after the start
    // attempt, even when no context is available and nothing was opened. onDialogCanceled is wired
    // only to the secondary button.
    when {
        // Check if the URL is HTTP/HTTPS
        Url(url).protocol.name.startsWith("http", true) -> {
            // Create a confirmation dialog for HTTP/HTTPS URLs
            val confirmationDialog =
                    EgaDialog.Message(
                            titleRes = R.string.hui_leaving_app_title,
                            messageRes = R.string.hui_leaving_app_message,
                            positiveButtonText = R.string.hui_leaving_app_cta_continue,
                            negativeButtonText = R.string.hui_cancel_common,
                            positiveActionColor = R.color.ega_hui_brandAccent80,
                            negativeActionColor = R.color.ega_hui_brandAccent80,
                            positiveAction = {
                                // Open the URL externally if the user confirms
                                it.context?.let { context ->
                                    context.startActivityWithErrorHandling(createWebsiteIntent(url))
                                }
                                // Trigger the callback after opening the URL
                                onDialogConfirmed.invoke(url)
                            },
                            negativeAction = { onDialogCanceled.invoke(url) },
                    )
            // Show the dialog
            confirmationDialog.showDialog(supportFragmentManager)
        }
        // For non-HTTP URLs (e.g., deep links), open them directly
        else -> openUrlExternally(url = url)
    }
}
