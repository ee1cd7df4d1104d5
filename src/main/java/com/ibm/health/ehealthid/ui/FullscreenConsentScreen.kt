package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.viewmodels.FullscreenConsentViewModel
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class FullscreenConsentScreen(
    private val args: FullscreenConsentNav
) : HuiScreenWithResult<SkipableResult> {

    @Composable
    override fun Content() {
        val model = buildReactiveState {
            FullscreenConsentViewModel(scope = scope)
        }
        // The checkbox reads its state from the view model, and onContinueChecked writes it back.
        val consentGiven by model.consentGiven.collectAsState()

        FullscreenConsentComponent(
            topTitleId = args.topTitleId,
            consentTitleId = args.consentTitleTemplateId,
            consentTitle = args.consent.title,
            isConsentRequired = args.consent.isRequired,
            htmlContent = args.consent.htmlBody,
            checkBoxText = args.consent.checkBoxText.toAnnotatedString(),
            isConsentGiven = consentGiven,
            closeAction = { triggerCloseAction() },
            onConsentChanged = { model.consentGiven.value = it },
            onSkip = { setScreenResult(SkipableResult.Skip) },
            onContinue = { setScreenResult(SkipableResult.Continue) }
        )
    }
}
