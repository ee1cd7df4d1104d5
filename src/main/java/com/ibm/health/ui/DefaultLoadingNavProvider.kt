/*
 * Supplies the Compose loading destination and passes the optional loading text through unchanged.
 */
package com.ibm.health.ui

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.dialog.HuiComposeLoadingNav

open class DefaultLoadingNavProvider : LoadingNavProvider {
  override fun loadingNav(loadingText: UiString?): Destination {
    return HuiComposeLoadingNav(loadingText)
  }
}
