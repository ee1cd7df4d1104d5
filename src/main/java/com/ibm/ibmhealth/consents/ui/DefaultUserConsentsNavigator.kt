/*
 * Maps each consent screen request to its navigation target. StateFlow inputs are converted with
 * toScreenFlowRestorable before they are passed on. The legal links and the confirmation-dialog
 * flag given at construction go unchanged to both grant paths, so every grant sheet from one
 * instance shares them.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.ui.ConsentDetailResult
import com.ibm.health.common.consent.ui.ConsentOverview
import com.ibm.health.common.consent.ui.ConsentOverviewResult
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.links.LegalLinkItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Default implementation for a user consents navigator.
 */
class DefaultUserConsentsNavigator(
    private val legalLinks: List<LegalLinkItem>,
    private val displayConfirmationDialog: Boolean = false
) : UserConsentsNavigator {

    /**
     * Each of the three flows is converted on its own and passed in the same order: consent,
     * update state, last refresh.
     */
    override fun consentDetail(
        consent: StateFlow<Consent>,
        consentUpdateState: StateFlow<ConsentUpdateState?>,
        lastRefresh: StateFlow<UiString?>
    ): ResultNav<ConsentDetailResult> {
        return ConsentDetailScreenNav(
            consent.toScreenFlowRestorable(),
            consentUpdateState.toScreenFlowRestorable(),
            lastRefresh.toScreenFlowRestorable()
        )
    }

    override fun userConsentOverview(
        title: UiString,
        consentOverview: StateFlow<ConsentOverview>,
        lastRefresh: StateFlow<UiString?>
    ): ResultNav<ConsentOverviewResult> {
        return UserConsentsScreenNav(
            title,
            consentOverview.toScreenFlowRestorable(),
            lastRefresh.toScreenFlowRestorable()
        )
    }

    override fun consentText(
            consentText: ConsentText
    ): ResultNav<Abortable> = ConsentTextFullscreenNav(consentText)

    /**
     * Used for an updated consent. The summary and the current update state, which may be null, go
     * to the update bottom sheet, whose result is Abortable.
     */
    override fun grantNewConsent(
        consentSummary: ConsentText,
        consentUpdateState: ConsentUpdateState?
    ): ResultNav<Abortable> = ConsentTextBottomSheetForUpdateNav(
        consentSummary,
        consentUpdateState,
        legalLinks,
        displayConfirmationDialog
    )

    /**
     * Grants by type alone and yields Boolean rather than Abortable, unlike the overload above.
     */
    override fun grantNewConsent(consentType: ConsentType): ResultNav<Boolean> =
        ConsentTextBottomSheetForGrantNav(consentType, legalLinks, displayConfirmationDialog)
}
