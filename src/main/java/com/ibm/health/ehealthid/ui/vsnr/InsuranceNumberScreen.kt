/*
 * Shows a screen where the user enters an insurance number, built on the shared SingleInputScreen
 * with this feature's strings, icon and help text. The navigation args hold the input state. The
 * same `args.vsnrNumber.instance` goes to both the view model and the input field, so both read
 * and change one state object. No secondary button is shown.
 */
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
 * The entered number is kept in state owned by `args`, not by this screen.
 */
class InsuranceNumberScreen(private val args: VsnrNumberScreenNav) : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        // Both secondary parameters are null, so only the continue button is set up, and closing
        // goes through `triggerCloseAction`.
        SingleInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // This reuses the field's state instance instead of making a new one, which
                    // keeps the view model and `VsnrNumberInputComponent` in step.
                    SingleInputViewModel(scope, args.vsnrNumber.instance)
                }
            },
            secondaryButtonTextId = null,
            okButtonTextId = EHealthIdStringId.card_eid_continue,
            infoTextId = EHealthIdStringId.card_eid_enter_insurance_number_text,
            titleId = EHealthIdStringId.card_eid_enter_insurance_number,
            iconResId = R.drawable.ehealthid_egk_kvnr,
            extraContent = { VsnrNumberHelpContent() },
            closeAction = { triggerCloseAction() },
            secondaryAction = null,
            inputFieldSlot = {
            VsnrNumberInputComponent(
                inputState = args.vsnrNumber.instance,
                labelId = EHealthIdStringId.card_eid_insurance_number,
                helperLabelId = EHealthIdStringId.card_eid_insurance_number_input_hint
            )
        })
    }
}
