/*
 * Provides the screens shown when consents have changed: a short consent update screen and a
 * full-screen view for a long consent. Neither method keeps state, and each returns its
 * destination directly.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.FullscreenConsentNav
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ehealthid.ui.consents.ConsentUpdateNavigator
import com.ibm.health.ehealthid.ui.consents.EHealthIdBaseConsent
import com.ibm.health.ehealthid.ui.consents.EHealthIdLongConsent
import com.ibm.health.ehealthid.ui.consentupdate.ConsentUpdateNav
import kotlin.Unit

internal class DefaultConsentUpdateNavigator : ConsentUpdateNavigator {
    /**
     * Only each consent's checkBoxText reaches the screen, in list order. An empty list gives a
     * screen with no entries.
     */
    override fun consent(
        shortConsents: List<EHealthIdBaseConsent>
    ): ResultNav<Unit> = ConsentUpdateNav(shortConsents.map { it.checkBoxText })

    /**
     * The title template is an Android string resource from this module, not an EHealthIdStringId.
     * The result can be skipped, as SkipableResult.
     */
    override fun longConsent(consent: EHealthIdLongConsent): ResultNav<SkipableResult> =
        FullscreenConsentNav(
            consentTitleTemplateId = R.string.s_idp_long_consent_update_legal_agreement_title,
            consent = consent
        )
}
