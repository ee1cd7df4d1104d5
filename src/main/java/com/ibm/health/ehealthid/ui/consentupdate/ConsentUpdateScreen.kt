/*
 * Shows a consent update screen driven by a view model built from the navigation arguments'
 * checkbox texts. The composable collects the view model's per-consent states and its overall
 * flag, then hands both to ConsentUpdateComponent.
 */
package com.ibm.health.ehealthid.ui.consentupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class ConsentUpdateScreen(private val args: ConsentUpdateNav) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        val viewModel = buildReactiveState { ConsentUpdateViewModel(scope, args.consentCheckBoxTexts) }
        // The primary action is enabled only while this flag is true, and it sets Unit as the
        // screen result.
        val allConsentsGiven =
            viewModel.allConsentsGiven.collectAsState().value
        val consentGivenStates = viewModel.consentGivenStates.collectAsState().value
        // Checkbox changes go to adjustConsentsGiven, and closing calls triggerCloseAction without
        // setting a result.
        ConsentUpdateComponent(
            primaryActionEnabled = allConsentsGiven,
            consentGivenStates = consentGivenStates,
            onConsentGivenChanged = viewModel::adjustConsentsGiven,
            closeAction = { triggerCloseAction() },
            onPrimaryAction = { setScreenResult(Unit) }
        )
    }
}
