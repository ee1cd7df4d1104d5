/*
 * Renders the insurance number text field and ties its error message to a Boolean flow owned by
 * the caller. Whoever holds the same flow can set it to true to show the wrong-format message. The
 * field's error reset writes false back into that flow. The preview passes a flow already set to
 * true, so it shows the error state.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.WithErrorReset
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_enter_insurance_number_input_wrong_format_error

/**
 * Screen for the text input to enter the KVNR number.
 */
@Composable
internal fun InsuranceNumberInputComponent(
    inputState: InputState,
    insuranceNumberInvalidError: MutableStateFlow<Boolean>,
    labelId: UiString,
    helperLabelId: UiString
) {
    // The reset lambda sets the shared flag to false. The error lambda below then returns null, so
    // no message shows until someone sets the flag again.
    inputState.WithErrorReset(
        reset = { insuranceNumberInvalidError.value = false }
    ) {
        // Returns the wrong-format message id while the flag is true and null otherwise. For
        // example, a caller setting the flow to true turns this result from null into the error
        // id.
        if (get(insuranceNumberInvalidError)) {
            EHealthIdStringId.card_eid_enter_insurance_number_input_wrong_format_error
        } else {
            null
        }
    }
    // The helper label is passed only as accessibility text. The keyboard action is changed to
    // Done while the other default keyboard options are kept.
    com.ibm.health.ui.compose.component.input.HuiTextField(
        state = inputState,
        testTag = "insuranceNumber",
        label = stringResource(labelId),
        accessibilityText = AccessibilityText(stringResource(helperLabelId)),
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        keyboardOptions = huiDefaultKeyboardOptions.copy(imeAction = ImeAction.Done)
    )
}

@Preview
@Composable
fun InsuranceNumberScreen_Preview() {
    HuiPreviewTheme {
        InsuranceNumberInputComponent(
            inputState = InputState(),
            insuranceNumberInvalidError = MutableStateFlow(true),
            labelId = "e4EHG7HNKpf4c6nK/2dw7B569M9sidS4YQMAmJoq54E=".toUiString(),
            helperLabelId = "e4EHG7HNKpf4c6nK/2dw7B569M9sidS4YQMAmJoq54E=".toUiString()
        )
    }
}
