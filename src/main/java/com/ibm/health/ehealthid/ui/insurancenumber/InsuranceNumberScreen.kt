/*
 * Shows insurance number entry as a single-input screen, with the insurance number field placed in
 * the screen's input slot. The view model is built inside buildReactiveState. It starts with the
 * initial number from the navigation args and a validator that accepts every value. Because of
 * this, a wrong format can only appear through the error flag carried in the args. The same flow
 * instance reaches the input component, so any code holding that flow can mark the entered value
 * as wrong.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import androidx.compose.runtime.Composable

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.InputValidator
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
 * Screen that allows the user to enter the insurance number.
 */
internal class InsuranceNumberScreen(private val args: InsuranceNumberScreenNav) :
    HuiScreenWithResult<String> {

    /**
     * Renders the screen from the args given at construction and holds no state of its own.
     */
    @Composable
    override fun Content() {
        // There is no secondary button or secondary action, and closing goes through
        // triggerCloseAction. The field slot receives the InputState that the screen passes as its
        // lambda argument.
        SingleInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // The input itself is not validated here; any value is accepted.
                    val validator = InputValidator { null }
                    // The view model gets the reactive state's scope together with an InputState
                    // seeded with the initial insurance number.
                    SingleInputViewModel(
                        scope,
                        InputState(
                            validator,
                            args.initialInsuranceNumber
                        )
                    )
                }
            },
            secondaryButtonTextId = null,
            okButtonTextId = EHealthIdStringId.card_eid_continue,
            infoTextId = EHealthIdStringId.card_eid_enter_insurance_number_text,
            titleId = EHealthIdStringId.card_eid_enter_insurance_number,
            iconResId = R.drawable.ehealthid_egk_kvnr,
            extraContent = {},
            closeAction = { triggerCloseAction() },
            secondaryAction = null,
            inputFieldSlot = {
            InsuranceNumberInputComponent(
                inputState = it,
                insuranceNumberInvalidError = args.insuranceNumberInvalidError.instance,
                labelId = EHealthIdStringId.card_eid_insurance_number,
                helperLabelId = EHealthIdStringId.card_eid_insurance_number_input_hint
            )
        })
    }
}
