/*
 * Describes a bottom-sheet destination that builds EgkPukScreen from itself and produces a String
 * result. Its constructor properties are parcelled through Parcelize. The card state and the back
 * handler are wrapped in Restorable, and @get:Keep keeps their getters through code shrinking.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.Keep
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

/** See [EgkPukScreen] for additional notes on this screen. */
@Parcelize
public class EgkPukScreenNav(
  @get:Keep public val initialPuk: String = "",
  @get:Keep public val legalLinks: List<LegalLinkItem>,
  @get:Keep public val state: Restorable<SmartCardState>,
  @get:Keep public val backAction: Restorable<HuiScreenWithResult<String>.() -> Unit>,
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
  override fun build(): EgkPukScreen = EgkPukScreen(this)
}
