/*
 * Describes a bottom-sheet destination that asks for the current and the new card PIN and yields a
 * ChangeValue. Parcelize turns the four constructor properties into its saved state. Keep holds
 * their getters through code shrinking, and build hands the nav itself to
 * EgkChangePinScreenCombined, which reads them there.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.Keep
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.inputscreens.ChangeValue
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

/** Asks for the current and the new card PIN on one screen; the result holds both. */
@Parcelize
public class EgkChangePinScreenCombinedNav(
    @get:Keep
    public val legalLinks: List<LegalLinkItem>,
    @get:Keep
    public val state: Restorable<SmartCardState>,
    @get:Keep
    public val pinSecureValidator: Restorable<PinSecureValidator>,
    @get:Keep
    public val backAction: Restorable<(HuiScreenWithResult<*>) -> Unit>,
) : ComposeNavWithResult<ChangeValue>(), ComposeBottomSheetNav {
    /**
     * The whole nav is passed rather than single values, so the screen sees every property.
     */
    override fun build(): EgkChangePinScreenCombined = EgkChangePinScreenCombined(this)
}
