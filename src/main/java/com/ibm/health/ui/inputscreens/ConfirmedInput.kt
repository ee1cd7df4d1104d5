package com.ibm.health.ui.inputscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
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
 * A new value and its repetition, one field under the other. Both inputs pass through [filter];
 * the IME action of the first field moves on to the second, the one of the second runs
 * [onImeAction]. A format label, when given, is shown as the field's helper text.
 */
@Composable
fun ConfirmedInput(
    newValue: InputState,
    repeatedValue: InputState,
    newValueLabel: String,
    newValueFormatLabel: String?,
    repeatedValueLabel: String,
    repeatedValueFormatLabel: String?,
    filter: (String) -> String,
    keyboardType: KeyboardType,
    onImeAction: () -> Unit,
) {
    Column {
        HuiTextField(
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            state = newValue,
            testTag = "newValueInput",
            label = newValueLabel,
            accessibilityText = newValueFormatLabel?.let { AccessibilityText(it) },
            filter = filter,
            keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = keyboardType, imeAction = ImeAction.Next)
        )
        HuiTextField(
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            state = repeatedValue,
            testTag = "confirmationInput",
            label = repeatedValueLabel,
            accessibilityText = repeatedValueFormatLabel?.let { AccessibilityText(it) },
            filter = filter,
            keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = keyboardType, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onImeAction() })
        )
    }
}
