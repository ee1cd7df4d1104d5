/*
 * Shows the consent update screen. A view model built from the navigation arguments' checkbox
 * texts supplies two observed states to ConsentUpdateComponent. Checkbox changes go back to that
 * view model, and confirming sets the screen's Unit result.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.consentupdate.ConsentUpdateComponent
import com.ibm.health.ehealthid.ui.viewmodels.ConsentViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class ConsentScreen(private val args: ConsentNav) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        val viewModel: ConsentViewModel = buildReactiveState {
            ConsentViewModel(scope, args.consentCheckBoxTexts)
        }

        // Enables the primary action only while this value is true.
        val consentsGiven by viewModel.consentsGiven.collectAsState()
        val consentGivenStates by viewModel.consentGivenStates.collectAsState()

        ConsentUpdateComponent(
            closeAction = ::triggerCloseAction,
            primaryActionEnabled = consentsGiven,
            consentGivenStates = consentGivenStates,
            onConsentGivenChanged = viewModel::adjustConsentsGiven,
            onPrimaryAction = { setScreenResult(Unit) }
        )
    }
}
