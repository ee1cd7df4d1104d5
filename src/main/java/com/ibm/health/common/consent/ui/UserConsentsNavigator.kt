/*
 * Declares navigation entry points for the consent screens, where each returns a ResultNav typed
 * by that screen's outcome; the overview and detail screens take StateFlows, so the shown data and
 * refresh label can change while the screen is open.
 */
package com.ibm.health.common.consent.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString

import kotlinx.coroutines.flow.StateFlow

interface UserConsentsNavigator {

    fun userConsentOverview(
        title: UiString,
        consentOverview: StateFlow<ConsentOverview>,
        lastRefresh: StateFlow<UiString?>
    ): ResultNav<ConsentOverviewResult>

    fun consentDetail(
        consent: StateFlow<Consent>,
        consentUpdateState: StateFlow<ConsentUpdateState?>,
        lastRefresh: StateFlow<UiString?>
    ): ResultNav<ConsentDetailResult>

    fun grantNewConsent(
        consentSummary: ConsentText,
        consentUpdateState: ConsentUpdateState?
    ): ResultNav<Abortable>

    fun consentText(consentText: ConsentText): ResultNav<Abortable>

    /**
     * Overload keyed by consent type alone, which yields a Boolean result instead of Abortable.
     */
    fun grantNewConsent(consentType: ConsentType): ResultNav<Boolean>
}
