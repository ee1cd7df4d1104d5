/*
 * Shows a screen for changing the eGK PIN, built on the shared change-value-with-confirmation
 * screen and returning a ChangeValue result. The view model is created through buildReactiveState
 * with the PIN validator from the navigation arguments and a set of error message ids. The input
 * slot first maps card PIN errors from the shared smart card state to messages through
 * PinErrorHandling, then renders a numeric password field. Legal links, the back action and the
 * card state all come from the navigation arguments, while closing uses the navigation close
 * action.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.ChangeValue
import com.ibm.health.ui.inputscreens.ChangeValueWithConfirmationScreen
import com.ibm.health.ui.inputscreens.ChangeValueWithConfirmationViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.smartcard.utils.PinErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_pin_requirements
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_pins_mismatch
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_confirm_cta
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_error_length
import uistrings.com.ibm.health.common.egk.ui.s_idp_change_egk_pin_text
import uistrings.com.ibm.health.common.egk.ui.s_idp_change_egk_pin_title
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_input_invalid_pin_error
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_current_pin_label
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_used_pin_error

/**
 * Everything that varies per use comes through args: the PIN validator, the back action, the smart
 * card state and the legal links shown under the form.
 */
public class EgkChangePinScreenCombined(
    private val args: EgkChangePinScreenCombinedNav
) : HuiScreenWithResult<ChangeValue> {
    /**
     * Close and back are handled differently: close calls triggerCloseAction, while back uses the
     * callback passed in args.
     */
    @Composable
    public override fun Content() {
        // Field input is truncated to `pinLength.last` characters, so a longer paste is cut to the
        // upper end of that range rather than rejected.
        ChangeValueWithConfirmationScreen(
            viewModelFactory = {
                buildReactiveState {
                    // Built lazily through the factory lambda, so the view model is created by the
                    // screen rather than here; scope comes from the buildReactiveState receiver,
                    // and the message ids go in the positional order the constructor takes them.
                    ChangeValueWithConfirmationViewModel(
                        scope,
                        args.pinSecureValidator.instance,
                        EgkStringId.card_egk_pin_input_error_length,
                        EgkStringId.card_egk_can_input_error_pin_requirements,
                        EgkStringId.s_idp_egk_pin_input_used_pin_error,
                        EgkStringId.card_egk_can_input_error_pin_requirements,
                        EgkStringId.card_egk_can_input_error_pins_mismatch,
                    )
                }
            },
            titleId = EgkStringId.s_idp_change_egk_pin_title,
            okButtonTextId = EgkStringId.card_egk_common_confirm_cta,
            defineInputText = EgkStringId.s_idp_change_egk_pin_text,
            content = { LegalLinksComponent(items = args.legalLinks) },
            closeAction = { triggerCloseAction() },
            backAction = args.backAction.instance,
            inputFieldSlot = { inputState ->
                PinErrorHandling(inputState, args.state.instance) {
                    // Chooses the message shown for a PIN error reported by the card: WrongPin
                    // formats its remaining attempts into the text, so with 2 attempts left the
                    // invalid-PIN message is built with 2. InvalidPin reuses the same length error
                    // id that the view model gets for its length check.
                    when (it) {
                        is SmartCardState.PinError.WrongPin -> EgkStringId.s_idp_egk_input_invalid_pin_error(it.remainingAttempts)
                        SmartCardState.PinError.InvalidPin -> EgkStringId.card_egk_pin_input_error_length
                    }
                }
                HuiTextField(
                    inputState,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    label = EgkStringId.s_idp_egk_pin_input_current_pin_label.stringResource(),
                    testTag = "pinInput",
                    trailingIcon = null,
                    // Cut input off at the maximum PIN length
                    filter = { it.take(EgkValidationRules.pinLength.last) },
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                )
            },
            inputWithConfirmationSlot = `ComposableSingletons$EgkChangePinCombinedScreenKt`.lambda_1,
        )
    }
}
