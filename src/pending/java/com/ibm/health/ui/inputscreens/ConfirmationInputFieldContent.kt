package com.ibm.health.ui.inputscreens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Can be passed directly as inputWithConfirmationSlot, because invoke() makes an instance callable
 * as a composable.
 */
internal class ConfirmationInputFieldContent(
    private val confirmationInputState: InputState,
    private val confirmationInputLabel: String,
    private val confirmationInputHelperLabel: AccessibilityText,
    private val filterInput: (String) -> String,
    private val keyboardType: KeyboardType
) {

    @Composable
    operator fun invoke() {
        // Finders that match the "confirmationInput" test tag stop working if the tag is renamed.
        HuiTextField(
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            state = confirmationInputState,
            testTag = "confirmationInput",
            label = confirmationInputLabel,
            accessibilityText = confirmationInputHelperLabel,
            filter = filterInput,
            keyboardOptions = huiDefaultKeyboardOptions.copy(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            )
        )
    }
}
