/*
 * Shows the transport PIN entry sheet for an identity card on top of the shared SingleInputScreen,
 * with a SingleInputViewModel that validates the input. The view model starts from args.initialPin
 * and checks it with a five-digit number validator. The input slot uses PinErrorHandling to map
 * PIN errors from the smart-card state to messages, and renders a numeric password field that
 * keeps at most five characters. The close action calls triggerCloseAction, and the secondary
 * action fails the screen with BackNavigationException.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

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
import com.ibm.health.ui.smartcard.utils.PinErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_continue
import uistrings.com.ibm.health.ehealthid.card_eid_enter_transport_pin_for_identity_card
import uistrings.com.ibm.health.ehealthid.card_eid_enter_transport_pin_for_identity_card_text
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin_error
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin_input_hint
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin_input_wrong_format_error

/**
 * Takes the starting PIN and the smart-card state from EIDTransportPinScreenNav and produces a
 * String result.
 */
class EIDTransportPinScreen(private val args: EIDTransportPinScreenNav) : HuiScreenWithResult<String> {

    /**
     * SingleInputScreen handles everything: the texts, icon and actions are fixed, and the input
     * slot receives the input state that both PinErrorHandling and HuiTextField use.
     */
    @Composable
    override fun Content() {
        // viewModelFactory is a lambda, so SingleInputScreen decides when the view model is built.
        SingleInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // The validator is given 5 and the wrong-format message id, which matches the
                    // five-character filter on the text field below.
                    SingleInputViewModel(
                        scope,
                        InputState(
                            numberInputValidator(5, EHealthIdStringId.card_eid_transport_pin_input_wrong_format_error),
                            args.initialPin,
                        ),
                    )
                }
            },
            secondaryButtonTextId = null,
            okButtonTextId = EHealthIdStringId.card_eid_continue,
            infoTextId = EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card_text,
            titleId = EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card,
            iconResId = R.drawable.ehealthid_ic_pin_envelope,
            extraContent = {},
            closeAction = { triggerCloseAction() },
            secondaryAction = { setScreenFailure(BackNavigationException()) },
            inputFieldSlot = {
                val smartCardState = (args.state.instance as SmartCardState)
                PinErrorHandling(it, smartCardState) { error ->
                    when (error) {
                        is SmartCardState.PinError.WrongPin ->
                            EHealthIdStringId.card_eid_transport_pin_error(error.remainingAttempts)
                        // The WrongPin message is built with its remainingAttempts count, while
                        // InvalidPin reuses the wrong-format text that the validator shows.
                        SmartCardState.PinError.InvalidPin ->
                            EHealthIdStringId.card_eid_transport_pin_input_wrong_format_error
                    }
                }
                HuiTextField(
                    state = it,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    label = stringResource(EHealthIdStringId.card_eid_transport_pin),
                    accessibilityText = AccessibilityText(stringResource(EHealthIdStringId.card_eid_transport_pin_input_hint)),
                    // Limit the input to the five digits of the transport PIN.
                    filter = { text -> text.take(5) },
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                    testTag = "transportPinInput",
                )
            },
        )
    }
}
