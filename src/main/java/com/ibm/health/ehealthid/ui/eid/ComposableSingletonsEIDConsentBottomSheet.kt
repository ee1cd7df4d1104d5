/*
 * Holds three fixed composable lambdas for the eID consent sheet: the legal links and two previews
 * of the consent component, one with consent data and one without.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_login_id_usage_header_title

/**
 * Composable lambdas used by the eID consent bottom sheet and its preview.
 */
internal object `ComposableSingletons$EIDConsentBottomSheetKt` {

    internal val lambda_1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * Previews the consent component with full consent data: the title comes from a string
     * resource, while the body and checkbox text are fixed samples, and every callback does
     * nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val consentData = ConsentData(
            title = stringResource(EHealthIdStringId.card_eid_login_id_usage_header_title),
            consentText = " Some HTML consent text goes in here.\n" +
                    "• Point 1\n" +
                    "• Point 2\n" +
                    "• Point 3",
            checkboxText = "I agree to the usage of my eID card data",
        )
        EIDConsentComponent(
            PreviewCertificate,
            consentData,
            false,
            { },
            { },
            { },
            "moreInformationUrlConsent",
            { },
        )
    }

    /**
     * Same component, but with null consent data and a different placeholder URL string.
     */
    internal val lambda_3: @Composable () -> Unit = {
        EIDConsentComponent(
            PreviewCertificate,
            null,
            false,
            { },
            { },
            { },
            "moreInformationUrlCertificate",
            { },
        )
    }
}
