/*
 * Picks a message dialog destination according to a navigator type and sends error dialogs through
 * SharedErrorHandler. The type is either the one passed in or that of the screen flow navigator
 * found from the current activity. A COMPOSE type gets a Compose dialog screen, and any other type
 * gets a fragment dialog wrapped as a result destination.
 */
package com.ibm.health.ui

import com.ibm.health.common.navigation.android.NavigatorType
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ui.dialog.ComposeMessageDialogScreenNav
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogFragmentNav
import com.ibm.health.ui.dialog.MessageDialogResult
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import com.ibm.health.ui.navigation.findScreenFlowNavigatorFromCurrentActivity
import com.ibm.health.ui.navigation.toResultNav

open class DefaultDialogNavigator(
  private val navigatorType: NavigatorType? = null,
) : DialogNavigator {

  override fun dialog(dialog: MessageDialog): ResultNav<MessageDialogResult> {
    // A null navigatorType is resolved anew on each call, so the choice follows whichever activity
    // is current at that moment.
    return when (navigatorType ?: findScreenFlowNavigatorFromCurrentActivity().navigator.type) {
      NavigatorType.COMPOSE -> ComposeMessageDialogScreenNav(dialog)
      else -> MessageDialogFragmentNav(dialog).toResultNav()
    }
  }

  override suspend fun openDialog(dialog: MessageDialog): MessageDialogResult {
    return dialog(dialog).show()
  }

  /**
   * If SharedErrorHandler returns no dialog, an empty-bodied flow is returned instead, so callers
   * still get a ResultNav<Unit>.
   */
  override fun errorDialog(error: Throwable): ResultNav<Unit> =
    SharedErrorHandler.errorDialog(this, error)?.map(unitMapper) ?: FlowResultNav(
      "errorDialog($error)"
    ) { }

  override suspend fun openErrorDialog(error: Throwable) {
    SharedErrorHandler.coOnError(this, error)
  }
}
