/*
 * Builds consent navigation on ConsentAskScopesNav. One method handles a single scope: every text
 * comes from that scope, and the result is mapped to SkipableResult. The other handles a list of
 * scopes, overrides only the deny label, and returns the nav's result unchanged.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.ui.AskScopeConsentNavigator
import com.ibm.health.ehealthid.ui.AskScopeConsentResult
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ehealthid.ui.acceptButtonLabelId
import com.ibm.health.ehealthid.ui.AskIndividualScopeConsentMapper
import com.ibm.health.ehealthid.ui.consentscopes.ConsentAskScopesNav
import com.ibm.health.ehealthid.ui.denyButtonLabelId
import com.ibm.health.ehealthid.ui.firstHeaderTitleId
import com.ibm.health.ehealthid.ui.firstParagraphId
import com.ibm.health.ehealthid.ui.secondHeaderTitleId
import com.ibm.health.ehealthid.ui.secondParagraphId
import com.ibm.health.ehealthid.ui.titleId
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel

/**
 * Keeps no state, so one instance can serve any number of consent requests.
 */
internal class DefaultAskScopeConsentNavigator : AskScopeConsentNavigator {
    /**
     * Asks about a single scope. The scopes list stays empty, every label comes from the given
     * scope, and clientName is inserted into the title and first paragraph.
     * AskIndividualScopeConsentMapper then maps the screen's result.
     */
    override fun askIndividualScopeConsent(
        clientName: String,
        scope: EHealthIdConsentScope
    ): ResultNav<SkipableResult> =
        ConsentAskScopesNav(
            scopes = emptyList(),
            clientName = clientName,
            titleId = scope.titleId(clientName),
            acceptButtonLabelId = scope.acceptButtonLabelId(),
            denyButtonLabelId = scope.denyButtonLabelId(),
            firstHeaderTitleId = scope.firstHeaderTitleId(),
            firstParagraphId = scope.firstParagraphId(clientName),
            secondHeaderTitleId = scope.secondHeaderTitleId(),
            secondParagraphId = scope.secondParagraphId()
        ).map(AskIndividualScopeConsentMapper)

    /**
     * Passes the whole scope list and the client name, and sets only the deny label, to the common
     * cancel text. The title, paragraphs, headers and accept label are not passed. The nav already
     * yields AskScopeConsentResult, so no mapper is applied, unlike the single-scope path.
     */
    override fun askScopeConsent(
        clientName: String,
        scopes: List<EHealthIdConsentScope>
    ): ResultNav<AskScopeConsentResult> =
        ConsentAskScopesNav(
            scopes = scopes,
            clientName = clientName,
            denyButtonLabelId = EHealthIdStringId.s_idp_common_cancel
        )
}
