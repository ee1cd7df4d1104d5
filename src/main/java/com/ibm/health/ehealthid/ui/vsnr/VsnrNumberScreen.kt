/*
 * Shows the insurance number text field, with its label and an accessibility description taken
 * from UI strings, plus a themed preview of it.
 */
package com.ibm.health.ehealthid.ui.vsnr

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.DefaultInputStateBehavior
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.stringResourceOf
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

/**
 * Input and validation state belong to the passed InputState, not to this composable.
 */
@Composable
fun VsnrNumberInputComponent(
    inputState: InputState,
    labelId: UiString,
    helperLabelId: UiString
) {
    // helperLabelId is only used as accessibility text, and the keyboard keeps the default options
    // except for a Done action; the test tag lets UI tests find the field.
    HuiTextField(
        state = inputState,
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        testTag = "vsnrNumber",
        label = stringResource(labelId),
        accessibilityText = AccessibilityText(
            stringResource(helperLabelId)
        ),
        keyboardOptions = huiDefaultKeyboardOptions.copy(imeAction = ImeAction.Done)
    )
}

@Preview
@Composable
fun VsnrNumberScreen_Preview() {
    HuiPreviewTheme {
        // The preview's own InputState has its behavior switched to ValidateEmpty via apply before
        // the field gets it.
        VsnrNumberInputComponent(
            InputState(behavior = DefaultInputStateBehavior().apply { validationMode.value = DefaultInputStateBehavior.ValidationMode.ValidateEmpty }),
            stringResourceOf("placeholder"),
            stringResourceOf("helper")
        )
    }
}
