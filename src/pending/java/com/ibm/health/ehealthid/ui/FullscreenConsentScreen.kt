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
            consentTitleTemplateId = args.consentTitleTemplateId,
            title = args.consent.title,
            consentRequired = args.consent.isRequired,
            htmlBodyText = args.consent.htmlBody,
            checkboxLabel = args.consent.checkBoxText.toAnnotatedString(),
            checkboxChecked = consentGiven,
            onNavIconPressed = { triggerCloseAction() },
            onContinueChecked = { model.consentGiven.value = it },
            onDeclineContinue = { setScreenResult(SkipableResult.Skip) },
            onConfirmContinue = { setScreenResult(SkipableResult.Continue) }
        )
    }
}
