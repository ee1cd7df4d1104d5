package com.ibm.health.ui.smartcard

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_hint
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_input_label
import uistrings.com.ibm.health.common.egk.ui.card_egk_pin_locked_warning_text

/** A masked text field bound to [state], labelled as the card PIN. */
@Composable
fun IbmPasswordTextField(state: InputState, keyboardOptions: KeyboardOptions) {
    HuiTextField(
        state = state,
        testTag = "password",
        label = stringResource(EgkStringId.card_egk_pin_input_label),
        keyboardOptions = keyboardOptions,
        visualTransformation = PasswordVisualTransformation(),
    )
}

/** The PIN screen's info card text: the lock warning after a wrong PIN, else the input hint. */
@Composable
internal fun pinWarningContent(showWarning: Boolean) {
    HuiText(
        text = stringResource(
            if (showWarning) EgkStringId.card_egk_pin_locked_warning_text else EgkStringId.card_egk_pin_input_hint,
        ),
        style = HuiTheme.typography.body2,
    )
}
