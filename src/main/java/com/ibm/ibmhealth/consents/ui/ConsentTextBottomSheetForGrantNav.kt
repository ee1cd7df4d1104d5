/*
 * Describes a bottom-sheet destination that returns a Boolean result and carries the consent type,
 * the legal links and two display flags. It is parcelized so it can be kept with the navigation
 * state and rebuilt later.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentTextBottomSheetForGrantNav(
    private val consentType: ConsentType,
    private val legalLinks: List<LegalLinkItem>,
    private val isSkipEnabled: Boolean = false,
    private val displayConfirmDialog: Boolean = false
) : ComposeNavWithResult<Boolean>(), ComposeBottomSheetNav {

    /**
     * Each call creates a new screen and passes every stored property through unchanged.
     */
    override fun build(): HuiScreenWithResult<Boolean> = ConsentTextBottomSheetForGrant(
        consentType = consentType,
        legalLinks = legalLinks,
        isSkipEnabled = isSkipEnabled,
        displayConfirmDialog = displayConfirmDialog
    )
}
