/*
 * Each public method wraps one or more calls to accept in a FlowResultNav, so the sheets appear
 * only when that result navigation runs. accept fetches the consent text from the repository and
 * shows it in an update bottom sheet marked as required with the text's version. It then turns the
 * sheet's Continue or Abort into a ConsentVersion.
 */
package com.ibm.ibmhealth.consents.navigation

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.authentication.ConsentRequiredActionNavigator
import com.ibm.health.common.authentication.TermsAndDataPrivacyVersions
import com.ibm.health.common.consent.keycloak.ConsentVersion
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.ibmhealth.consents.ui.ConsentTextBottomSheetForUpdateNav

/**
 * Shows the current text of each consent the sign-in asks for (from the server, else the bundled
 * one) and yields the version the user accepted; closing the sheet skips the consent.
 */
class DefaultConsentRequiredActionNavigator(
    private val repository: ConsentManagementRepository,
    private val legalLinks: List<LegalLinkItem>,
) : ConsentRequiredActionNavigator {

    override fun termsAndDataPrivacy(consentUpdate: Boolean): ResultNav<TermsAndDataPrivacyVersions> =
        FlowResultNav("termsAndDataPrivacy") {
            // The two sheets run one after the other: terms first, then data privacy, with each
            // awaited before the next. Skipping terms does not prevent the privacy sheet.
            TermsAndDataPrivacyVersions(
                termsAndConditions = accept(ConsentType.TERMS_AND_CONDITIONS),
                dataPrivacy = accept(ConsentType.DATA_PRIVACY),
            )
        }

    override fun termsAndConditions(): ResultNav<ConsentVersion> = consent(ConsentType.TERMS_AND_CONDITIONS)

    override fun dataPrivacy(): ResultNav<ConsentVersion> = consent(ConsentType.DATA_PRIVACY)

    override fun usageAgreement(): ResultNav<ConsentVersion> = consent(ConsentType.USAGE_AGREEMENT)

    private fun consent(type: ConsentType): ResultNav<ConsentVersion> =
        FlowResultNav(type.value) { accept(type) }

    private suspend fun accept(type: ConsentType): ConsentVersion {
        val text = repository.getConsentText(type)
        // A text without a version gives an empty string, which is used both for the Required
        // state and for the version returned on Continue.
        val version = text.version.orEmpty()
        return when (ConsentTextBottomSheetForUpdateNav(text, ConsentUpdateState.Required(version), legalLinks).show()) {
            Continue -> ConsentVersion(version)
            // Abort does not fail the flow; it returns the Skip marker, which the caller must tell
            // apart from a real version.
            Abort -> ConsentVersion.Skip
        }
    }
}
