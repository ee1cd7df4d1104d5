/*
 * Describes a bottom-sheet destination for entering a new card PIN, whose result is a String. Its
 * three parceled properties are the screen's whole input: build passes the nav to
 * EgkChangePinScreen, and Keep holds their getters through code shrinking.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.Keep
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

/** Asks for a new card PIN twice; the result is the new PIN. */
@Parcelize
public class EgkChangePinScreenNav(
    @get:Keep
    public val pinSecureValidator: Restorable<PinSecureValidator>,
    @get:Keep
    public val legalLinks: List<LegalLinkItem>,
    @get:Keep
    public val backAction: Restorable<(HuiScreenWithResult<*>) -> Unit>,
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
    /**
     * Each call constructs a new screen object from this nav.
     */
    override fun build(): EgkChangePinScreen = EgkChangePinScreen(this)
}
