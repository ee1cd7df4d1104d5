/*
 * Shows an eID consent sheet built from the navigation arguments and a view model that holds the
 * consent flag. When consent data is present, the primary action is enabled only once that flag is
 * true; without consent data the form is always valid. Confirming sets a Unit screen result, the
 * info link pushes the certificate details sheet, and closing triggers the shared close action.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

/**
 * Presents a bottom sheet asking for consent and showing the certificate of the requesting eID party.
 */
internal class EIDConsentBottomSheet(private val args: EIDConsentBottomSheetNav) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val viewModel: EIDConsentViewModel = buildReactiveState {
            EIDConsentViewModel(scope)
        }
        // Consent changes are written back into this same state through the setter passed as
        // onConsentChanged, so the recomposition that follows re-evaluates isFormValid.
        val consentGiven: Boolean by viewModel.consentGiven.collectAsState()

        EIDConsentComponent(
            certificate = args.certificate,
            consentData = args.consentData,
            isFormValid = if (args.consentData != null) consentGiven else true,
            onConsentChanged = viewModel.consentGiven::value::set,
            onPrimaryAction = {
                setScreenResult(Unit)
            },
            moreInfoAction = {
                navigator.push(EIDCertificateDetailsBottomSheetNav(args.certificate))
            },
            moreInfoTestTag = if (args.consentData != null) "moreInformationUrlConsent" else "moreInformationUrlCertificate",
            closeAction = { triggerCloseAction() },
        )
    }
}
