/*
 * Shows a Compose input screen where the user enters a smart card PUK. A single-input view model
 * holds the entered value, starting from args.initialPuk and validated as a number against
 * EgkValidationRules.pukLength. SingleInputScreen takes the view model factory together with the
 * texts, the close and secondary actions and the legal links. Its input field slot first hands the
 * current input state and the card state from args to PukErrorHandling, which maps card PUK errors
 * to message ids. It then draws a numeric password field whose filter keeps only the first
 * pukLength characters of whatever is typed or pasted.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.smartcard.utils.PukErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState

import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_invalid_puk
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_invalid_puk_fallback
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_continue_cta
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_locked_warning_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_puk_input_error_length
import uistrings.com.ibm.health.common.egk.ui.card_egk_puk_input_label
import uistrings.com.ibm.health.common.egk.ui.card_egk_puk_input_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_puk_input_title

class EgkPukScreen(
    private val args: EgkPukScreenNav,
) : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        // This factory is a composable lambda with an ErrorEvents receiver. SingleInputScreen
        // receives it as viewModelFactory, so the view model is built through buildReactiveState
        // and its scope, not when this line runs. Input that breaks the length rule is reported
        // with the card_egk_puk_input_error_length message.
        val inputViewModel:
            @Composable ErrorEvents.() -> SingleInputViewModel<ErrorEvents> =
            {
                buildReactiveState {
                    // The field starts out holding args.initialPuk.
                    SingleInputViewModel(
                        scope,
                        InputState(
                            numberInputValidator(
                                EgkValidationRules.pukLength,
                                EgkStringId.card_egk_puk_input_error_length,
                            ),
                            args.initialPuk,
                        ),
                    )
                }
            }

        // The secondary button carries the PIN-locked warning text and runs
        // args.backAction.instance. Closing goes through triggerCloseAction.
        SingleInputScreen(
            viewModelFactory = inputViewModel,
            secondaryButtonTextId = EgkStringId.card_egk_pin_locked_warning_text,
            okButtonTextId = EgkStringId.card_egk_common_continue_cta,
            infoTextId = EgkStringId.card_egk_puk_input_text,
            titleId = EgkStringId.card_egk_puk_input_title,
            iconResId = null,
            closeAction = {
                triggerCloseAction()
            },
            secondaryAction = args.backAction.instance,
            extraContent = {
                LegalLinksComponent(items = args.legalLinks)
            },
            inputFieldSlot = { inputState ->
                PukErrorHandling(inputState, args.state.instance) { pukError ->
                    when (pukError) {
                        is SmartCardState.PukError.WrongPuk ->
                            pukError.remainingAttempts?.let {
                                // A wrong PUK that reports remainingAttempts, for example 2, gets
                                // the message formatted with 2. If the count is null, the Elvis
                                // operator falls back to the text without a count.
                                EgkStringId.card_egk_can_input_error_invalid_puk(it)
                            } ?: EgkStringId.card_egk_can_input_error_invalid_puk_fallback

                        // A PUK that the card rejects as invalid shows the same length message
                        // that the local validator uses.
                        SmartCardState.PukError.InvalidPuk -> EgkStringId.card_egk_puk_input_error_length
                    }
                }
                HuiTextField(
                    state = inputState,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    testTag = "pukInput",
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                    label = stringResource(EgkStringId.card_egk_puk_input_label),
                    filter = { it.take(EgkValidationRules.pukLength) },
                )
            },
        )
    }
}
