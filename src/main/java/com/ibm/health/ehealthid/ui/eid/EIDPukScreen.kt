/*
 * Shows the screen where the user types the eID card's PUK, using the shared single-input screen
 * and returning a String result. A single-input view model holds the typed value, starting from
 * args.initialPuk and checked by numberInputValidator with 10 and the length error text.
 * args.forTransportPin picks the info text and whether a secondary button text is passed. Inside
 * the input slot, errors from the smart-card state in args.state are turned into messages by
 * PukErrorHandling before the masked number field is drawn. Closing runs triggerCloseAction, while
 * the secondary action ends the screen with a BackNavigationException failure.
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
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.smartcard.numberInputValidator
import com.ibm.health.ui.smartcard.utils.PukErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_continue
import uistrings.com.ibm.health.ehealthid.card_eid_enter_puk_text
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_error
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_error_length
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_error_remaining
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_hint
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_label
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_text
import uistrings.com.ibm.health.ehealthid.card_eid_puk_input_title
import uistrings.com.ibm.health.ehealthid.card_eid_transport_pin_locked_warning

/**
 * Screen to enter the eID's PUK.
 */
class EIDPukScreen(private val args: EIDPukScreenNav) : HuiScreenWithResult<String> {
    /**
     * The secondary button text is null unless forTransportPin is set, so only the transport-PIN
     * flow supplies the locked warning and its back-navigation failure action.
     */
    @Composable
    override fun Content() = SingleInputScreen(
        viewModelFactory = {
            buildReactiveState {
                // The view model is created inside buildReactiveState and runs on its scope. The
                // 10 given to the validator matches the field filter below, which cuts any input
                // to its first 10 characters, so a pasted 12-digit value keeps only its first 10
                // digits.
                SingleInputViewModel(
                    scope,
                    InputState(
                        numberInputValidator(10, EHealthIdStringId.card_eid_puk_input_error_length),
                        args.initialPuk,
                    ),
                )
            }
        },
        secondaryButtonTextId = if (args.forTransportPin) EHealthIdStringId.card_eid_transport_pin_locked_warning else null,
        okButtonTextId = EHealthIdStringId.card_eid_continue,
        infoTextId = if (args.forTransportPin) EHealthIdStringId.card_eid_puk_input_text
        else EHealthIdStringId.card_eid_enter_puk_text,
        titleId = EHealthIdStringId.card_eid_puk_input_title,
        iconResId = null,
        extraContent = {},
        closeAction = { triggerCloseAction() },
        secondaryAction = { setScreenFailure(BackNavigationException()) },
        inputFieldSlot = { inputState ->
            val smartCardState = args.state.instance
            PukErrorHandling(inputState, smartCardState) {
                // The card's PUK error becomes the message shown at the field. For WrongPuk with
                // remainingAttempts of 2, the remaining-attempts string is built with 2. If
                // remainingAttempts is null, the generic PUK error string is used instead.
                when (it) {
                    is SmartCardState.PukError.WrongPuk ->
                        it.remainingAttempts?.let { attempts ->
                            EHealthIdStringId.card_eid_puk_input_error_remaining(attempts)
                        } ?: EHealthIdStringId.card_eid_puk_input_error
                    // InvalidPuk uses the same length error text that the local validator uses, so
                    // a format rejection from the card reads the same as a failed local check.
                    SmartCardState.PukError.InvalidPuk -> EHealthIdStringId.card_eid_puk_input_error_length
                }
            }
            HuiTextField(
                state = inputState,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                testTag = "pukInput",
                label = EHealthIdStringId.card_eid_puk_input_label.stringResource(),
                accessibilityText = AccessibilityText(EHealthIdStringId.card_eid_puk_input_hint.stringResource()),
                filter = { it.take(10) },
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
            )
        },
    )
}
