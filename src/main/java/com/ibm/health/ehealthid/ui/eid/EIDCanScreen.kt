/*
 * Shows the CAN entry step as a single-input screen whose field takes up to six digits and
 * validates them, and the screen is declared to yield a String result. It reads the prefilled CAN,
 * the smart-card state and the transport-PIN flag from its navigation args. The flag picks the
 * wording of the secondary button, and that button fails the screen with a back-navigation
 * exception instead of submitting.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.smartcard.numberInputValidator
import com.ibm.health.ui.smartcard.utils.CanErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_can_input_error_length
import uistrings.com.ibm.health.ehealthid.card_eid_can_label_hint
import uistrings.com.ibm.health.ehealthid.card_eid_continue
import uistrings.com.ibm.health.ehealthid.card_eid_enter_can_error
import uistrings.com.ibm.health.ehealthid.card_eid_enter_can_label
import uistrings.com.ibm.health.ehealthid.card_eid_enter_can_text
import uistrings.com.ibm.health.ehealthid.card_eid_enter_can_title
import uistrings.com.ibm.health.ehealthid.card_eid_id_pin_locked_warning
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin_locked_warning

class EIDCanScreen(private val args: EIDCanScreenNav) : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        // This factory is passed to SingleInputScreen with ErrorEvents as its receiver. The scope
        // handed to the view model comes from the buildReactiveState block.
        val buildModel: @Composable ErrorEvents.() -> SingleInputViewModel<ErrorEvents> = {
            buildReactiveState {
                // The field is prefilled from the args, which default to an empty string when no
                // CAN was given.
                val initialCan = args.initialCan
                // The CAN is a 6-digit number
                val inputState = InputState(
                    numberInputValidator(6, EHealthIdStringId.card_eid_can_input_error_length),
                    initialCan,
                )
                SingleInputViewModel(scope, inputState)
            }
        }

        // The secondary button text warns about a locked transport PIN when forTransportPin is
        // true, and about a locked ID PIN otherwise.
        val lockedMessage = if (args.forTransportPin) {
            EHealthIdStringId.card_eid_transport_pin_locked_warning
        } else {
            EHealthIdStringId.card_eid_id_pin_locked_warning
        }
        // closeAction dismisses through triggerCloseAction, while the secondary action reports
        // BackNavigationException as the screen's failure. In the input slot, args.state.instance
        // is cast to SmartCardState, which throws ClassCastException if it holds anything else.
        // CanErrorHandling then links that card state to the input, using the CAN error text. The
        // field's filter keeps only the first six characters of each edit, so pasting 1234567
        // leaves 123456, and the keyboard is set to a numeric password type with a Done action.
        SingleInputScreen(
            viewModelFactory = buildModel,
            secondaryButtonTextId = lockedMessage,
            okButtonTextId = EHealthIdStringId.card_eid_continue,
            infoTextId = EHealthIdStringId.card_eid_enter_can_text,
            titleId = EHealthIdStringId.card_eid_enter_can_title,
            iconResId = R.drawable.ehealthid_eid_can,
            extraContent = { AccessibilityText(stringResource(EHealthIdStringId.card_eid_can_label_hint)) },
            closeAction = { triggerCloseAction() },
            secondaryAction = { setScreenFailure(BackNavigationException()) },
            inputFieldSlot = { inputState ->
                val smartCardState = args.state.instance as SmartCardState
                CanErrorHandling(inputState, smartCardState, EHealthIdStringId.card_eid_enter_can_error)
                HuiTextField(
                    state = inputState,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    testTag = "canInput",
                    label = stringResource(EHealthIdStringId.card_eid_enter_can_label),
                    accessibilityText = AccessibilityText(stringResource(EHealthIdStringId.card_eid_can_label_hint)),
                    filter = { it.take(6) },
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                )
            },
        )
    }
}
