package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.links.CustomLegalLink
import com.ibm.health.ui.links.LegalLink
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.ibmhealth.consents.di.consentUiDeps
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator
import com.ibm.ibmhealth.consents.toConsentType

/**
 * The main legal links component for use in the consent module.
 *
 * It takes care automatically of loading legal links and handling all navigation events.
 */
@Composable
fun ConsentUiLegalLinks(modifier: Modifier = Modifier) {
    // Resolve the navigation: If we are in a preview, we do not allow navigate internal. No provided
    // function will have any effect.
    val navigator: Navigator? = if (!LocalTestMode.current) LocalNavigator.current else null
    val consentNavigator: ConsentTextNavigator? = if (!LocalTestMode.current) {
        // Outside test mode a LocalNavigator must be provided. requireNotNull throws
        // IllegalArgumentException if it is missing.
        consentUiDeps.consentTextNavigator(requireNotNull(navigator))
    } else {
        null
    }

    // Only generates links if not in preview
    val legalLinks = if (!LocalTestMode.current) {
        // In test mode the preview links are shown, so the component renders without resolving
        // consentUiDeps.
        consentUiDeps.consentUiLegalLinks()
    } else {
        legalLinksForPreview
    }

    // If navigator detects an interaction, we push a screen or trigger a screen to open.
    val action: (LegalLink) -> Unit = remember(navigator, consentNavigator) {
        { link ->
            when (link) {
                is CustomLegalLink -> navigator?.push(
                    OfflineConsentWebViewNav(
                        type = link.toConsentType(),
                        showNavigationButtons = false,
                        userGrantedVersion = false
                    )
                )
                // In test mode consentNavigator is null, so these three branches do nothing. Only
                // the push for custom links is also skipped there, because navigator is null too.
                LegalLinkType.TERMS_AND_CONDITIONS -> consentNavigator?.openTermsAndConditions()
                LegalLinkType.DATA_PRIVACY -> consentNavigator?.openDataPrivacy()
                LegalLinkType.IMPRINT -> consentNavigator?.openImprint()
            }
        }
    }
    // The action lambda is kept by remember and rebuilt only when navigator or consentNavigator
    // changes.
    return LegalLinksComponent(modifier, legalLinks, action)
}
