/*
 * Opens web links and starts email, SMS and dial intents through the current activity, and does
 * nothing when there is none. A web link gets a confirmation dialog only when three things hold:
 * the activity is a FragmentActivity, the caller has not suppressed the dialog and the constructor
 * flag enables it. Otherwise the URL opens directly.
 */
package com.ibm.health.ui

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.base.CurrentActivity
import com.ibm.health.common.security.android.webview.openUrlExternally
import com.ibm.health.ui.compose.integration.ExternalLinkNavigator
import com.ibm.health.ui.util.createDialIntent
import com.ibm.health.ui.util.createEmailIntent
import com.ibm.health.ui.util.createSmsIntent
import com.ibm.health.ui.util.delegateErrorToActivity
import com.ibm.health.ui.util.openExternalWebUrlWithDialog
import com.ibm.health.ui.util.startActivityWithErrorHandling

class DefaultExternalLinkNavigator(
  private val showExternalLinkDialog: Boolean
) : ExternalLinkNavigator {

  /**
   * This is read on each access, so every call uses the activity current at that moment.
   */
  private val context: Activity?
    get() = CurrentActivity().activity.value

  override fun openExternalLink(
    url: String,
    isDialogSuppressed: Boolean,
    onPerformAction: () -> Unit
  ) {
    // A blank URL fails the check, and that or any other non-fatal error is passed to
    // delegateErrorToActivity. Fatal errors are rethrown.
    try {
      check(url.isNotBlank()) { "Url is blank." }
      context?.let { context ->
        if (context is FragmentActivity && !isDialogSuppressed && showExternalLinkDialog) {
          // The same onPerformAction is given for both callbacks of the dialog helper.
          context.openExternalWebUrlWithDialog(url, { onPerformAction() }) { onPerformAction() }
        } else {
          context.openUrlExternally(url)
        }
      }
    } catch (e: Throwable) {
      if (e.isFatal()) {
        throw e
      }
      delegateErrorToActivity(e)
    }
  }

  override fun openEmail(email: String) {
    context?.startActivityWithErrorHandling(email.createEmailIntent())
  }

  override fun sendSms(number: String) {
    context?.startActivityWithErrorHandling(number.createSmsIntent())
  }

  override fun dial(number: String) {
    context?.startActivityWithErrorHandling(number.createDialIntent())
  }
}
