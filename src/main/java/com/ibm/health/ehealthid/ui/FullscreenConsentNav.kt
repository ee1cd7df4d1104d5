package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.ui.consents.EHealthIdLongConsent
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

/**
 * Represents a navigation to the full screen consent, with the given [consent] and optional title overrides.
 */
@Parcelize
class FullscreenConsentNav(
    val topTitleId: Int? = null,
    val consentTitleTemplateId: Int? = null,
    val consent: EHealthIdLongConsent,
) : ComposeNavWithResult<SkipableResult>() {
    /**
     * The screen gets this nav so it can read the consent and the optional title ids.
     */
    override fun build() = FullscreenConsentScreen(this)
}
