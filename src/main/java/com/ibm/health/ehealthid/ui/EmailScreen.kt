package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class EmailScreen(
    private val args: EmailNav
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {

        val model =
            buildReactiveState {
                SingleInputViewModel<ErrorEvents>(scope, args.email.instance)
            }

        // The primary button's enabled state follows isValid and recomposes when it changes; the
        // click handler still runs validate() before finishing.
        val uiState by model.isValid.collectAsState()

        EmailComponent(
            email = model.input,
            titleId = args.titleId,
            textId = args.textId,
            labelId = args.inputLabelId,
            primaryButtonTextId = args.primaryButtonTextId,
            primaryActionEnabled = uiState,
            shouldShowLegalLinks = args.shouldShowLegalLinks,
        ) {
            // Only finish the screen once the entered e-mail passes validation.
            if (model.form.validate() == null) {
                // The result is Unit, so the screen only signals that a valid e-mail was entered.
                setScreenResult(Unit)
            }
        }
    }
}
