package com.ibm.health.ehealthid.ui.vsnr

import androidx.compose.runtime.Composable

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.viewmodel.buildReactiveState

import com.ibm.health.ehealthid.ui.R

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_continue
import uistrings.com.ibm.health.ehealthid.card_eid_enter_insurance_number
import uistrings.com.ibm.health.ehealthid.card_eid_enter_insurance_number_text
import uistrings.com.ibm.health.ehealthid.card_eid_insurance_number
import uistrings.com.ibm.health.ehealthid.card_eid_insurance_number_input_hint

/**
 * Completes with a String result.
 */
class InsuranceNumberScreen(private val args: VsnrNumberScreenNav) : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        SingleInputScreen(
            viewModel = {
                buildReactiveState {
                    // Uses the same args.vsnrNumber.instance that the input component below edits,
                    // so the view model and the field work on one input state.
                    SingleInputViewModel(scope, args.vsnrNumber.instance)
                }
            },
            subtitleId = null,
            continueLabelId = EHealthIdStringId.card_eid_continue,
            headlineId = EHealthIdStringId.card_eid_enter_insurance_number_text,
            titleId = EHealthIdStringId.card_eid_enter_insurance_number,
            image = R.drawable.ehealthid_egk_kvnr,
            helpContent = { VsnrNumberHelpContent() },
            onClose = { triggerCloseAction() },
            footer = null
        ) {
            // Must get the same instance as the view model above. With a different state, the
            // number the user types would not reach the view model.
            VsnrNumberInputComponent(
                inputState = args.vsnrNumber.instance,
                label = EHealthIdStringId.card_eid_insurance_number,
                hint = EHealthIdStringId.card_eid_insurance_number_input_hint
            )
        }
    }
}
