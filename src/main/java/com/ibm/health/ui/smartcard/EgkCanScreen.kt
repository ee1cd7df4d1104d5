/*
 * Compose screen that asks for the card's CAN and yields the entered text as its String result.
 * SingleInputScreen provides the layout, title, info text, icon and buttons. A
 * SingleInputViewModel holds the input state, which starts from args.initialCan and is checked by
 * a number validator tied to EgkValidationRules.canLength. Below the field, the legal links from
 * the nav are shown. All per-use settings come from the EgkCanScreenNav passed in.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.smartcard.utils.CanErrorHandling
import com.ibm.health.ui.viewmodel.buildReactiveState
import com.ibm.ibmhealth_smartcard.R

import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_invalid_can
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_length
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_hint
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_label
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_continue_cta

public class EgkCanScreen(private val args: EgkCanScreenNav) : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        // The input slot first runs CanErrorHandling with the input, the card state from args and
        // the invalid-CAN text, then draws a numeric field. The field's filter keeps only the
        // first canLength characters, so longer typed or pasted text is cut before it reaches the
        // validator. When the nav has no backAction, secondaryAction is null.
        SingleInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // The view model is created inside buildReactiveState and uses its scope.
                    // Input of the wrong length is reported with the length error string.
                    SingleInputViewModel(
                        scope, InputState(
                            // The CAN consists of exactly six digits.
                            numberInputValidator(EgkValidationRules.canLength, EgkStringId.card_egk_can_input_error_length),
                            args.initialCan
                        )
                    )
                }
            },
            secondaryButtonTextId = null,
            titleId = EgkStringId.card_egk_can_input_title,
            infoTextId = EgkStringId.card_egk_can_input_text,
            iconResId = R.drawable.hui_can_image,
            extraContent = {
                LegalLinksComponent(items = args.legalLinks)
            },
            closeAction = {
                triggerCloseAction()
            },
            secondaryAction = args.backAction?.instance,
            okButtonTextId = EgkStringId.card_egk_common_continue_cta,
            inputFieldSlot = { inputState ->
                CanErrorHandling(inputState, args.state.instance, EgkStringId.card_egk_can_input_error_invalid_can)

                HuiTextField(
                    inputState,
                    testTag = "canInput",
                    label = stringResource(EgkStringId.card_egk_can_input_label),
                    accessibilityText = AccessibilityText(stringResource(EgkStringId.card_egk_can_input_hint)),
                    filter = { input ->
                        input.take(EgkValidationRules.canLength)
                    },
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )
                )
            }
        )
    }
}
