/*
 * Shows a screen for entering the eGK PIN and reports the typed PIN as its String result. The
 * screen watches the smart card's PIN error state, and any change to it redraws the screen. A
 * SingleInputViewModel holds the text, starting from the initial PIN passed in, and checks it
 * against the PIN length rule. The input slot then stacks three widgets that share the input
 * state: an error message chosen from the current PIN error, a numeric password field cut to the
 * maximum length, and an info card that becomes a warning after a wrong PIN.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.smartcard.utils.PinErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState
import com.ibm.ibmhealth_smartcard.R
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_invalid_pin
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_continue_cta
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_error_length
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_label
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_title

/**
 * The smart card state, the initial PIN, the legal links and the back action all arrive through
 * args.
 */
class EgkPinScreen(private val args: EgkPinScreenNav) : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        // A wrong PIN switches the info card to a warning
        val shouldShowWarning =
            args.state.instance.pinErrorState.collectAsState().value is SmartCardState.PinError.WrongPin

        // SingleInputScreen builds the view model with this factory and passes its input state
        // into inputFieldSlot, so the error text, the field and the card all read one value.
        SingleInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // The validator and the field filter both use EgkValidationRules.pinLength, so
                    // the field can never hold more than the range's last value allows. For
                    // example, with a range of 6..8, a ninth digit is cut off and six to eight
                    // digits can pass the length check.
                    SingleInputViewModel(
                        scope,
                        InputState(
                            initialValue = args.initialPin,
                            validator = numberInputValidator(
                                EgkValidationRules.pinLength,
                                EgkStringId.card_egk_pin_input_error_length,
                            ),
                        ),
                    )
                }
            },
            secondaryButtonTextId = null,
            okButtonTextId = EgkStringId.card_egk_common_continue_cta,
            infoTextId = EgkStringId.card_egk_pin_input_text,
            titleId = EgkStringId.card_egk_pin_input_title,
            iconResId = R.drawable.egk_ic_pin,
            extraContent = { LegalLinksComponent(items = args.legalLinks) },
            closeAction = { triggerCloseAction() },
            secondaryAction = args.backAction.instance,
            inputFieldSlot = { inputState ->
                PinErrorHandling(
                    input = inputState,
                    state = args.state.instance,
                    block = {
                        when (it) {
                            // InvalidPin reuses the length error text. WrongPin builds its message
                            // from remainingAttempts, so the number shown always matches the
                            // latest error.
                            SmartCardState.PinError.InvalidPin -> EgkStringId.card_egk_pin_input_error_length
                            is SmartCardState.PinError.WrongPin ->
                                EgkStringId.card_egk_can_input_error_invalid_pin(it.remainingAttempts)
                        }
                    },
                )

                HuiTextField(
                    state = inputState,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    testTag = "pinInput",
                    label = stringResource(EgkStringId.card_egk_pin_input_label),
                    accessibilityText = null,
                    // Limit the input to the maximum PIN length
                    filter = { input -> input.take(EgkValidationRules.pinLength.last) },
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                )

                HuiInfoCard(
                    type = if (shouldShowWarning) {
                        // The warning style is used only while the collected error is WrongPin.
                        HuiInfoCardType.Warning
                    } else {
                        // Every other error state, InvalidPin included, keeps the neutral
                        // Reference style.
                        HuiInfoCardType.Reference
                    },
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                ) {
                    // The same flag goes to the card body, so its text matches the card's styling.
                    pinWarningContent(shouldShowWarning)
                }
            },
            clearInput = true,
        )
    }
}
