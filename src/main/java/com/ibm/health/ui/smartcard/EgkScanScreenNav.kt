/*
 * Describes a bottom-sheet scan destination with no result value that builds EgkScanScreen from
 * itself. By default, shouldShowAnimation comes from a string resource read with Kotlin's
 * toBoolean. That function gives true only for "true" in any letter case and false for any other
 * text.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.Keep
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.util.getString
import com.ibm.ibmhealth_smartcard.R
import kotlinx.parcelize.Parcelize

/** See [EgkScanViewModel] for additional notes on this screen. */
@Parcelize
public class EgkScanScreenNav(
  @get:Keep public val state: Restorable<SmartCardState>,
  @get:Keep public val legalLinks: List<LegalLinkItem>,
  @get:Keep
  public val shouldShowAnimation: Boolean =
    getString(R.string.should_use_egk_animation).toBoolean(),
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

  override fun build(): EgkScanScreen = EgkScanScreen(this)
}
