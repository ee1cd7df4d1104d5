/*
 * Describes a bottom-sheet destination that builds EgkPinScreen from itself and produces a String
 * result. Parcelize generates the parcel code from the constructor properties. The card state and
 * the back action travel wrapped in Restorable.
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

@Parcelize
public class EgkPinScreenNav(
    @get:Keep
    public val initialPin: String = "",
    @get:Keep
    public val legalLinks: List<LegalLinkItem>,
    @get:Keep
    public val state: Restorable<SmartCardState>,
    @get:Keep
    public val backAction: Restorable<HuiScreenWithResult<String>.() -> Unit>
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
    override fun build(): EgkPinScreen = EgkPinScreen(this)
}
