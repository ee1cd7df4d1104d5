package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.utils.defaultVisualTransformation

/**
 * Text field with error message and error border displaying once focus is lost.
 *
 * The error is shown when the field loses focus after having been focused, or when it has no focus
 * and its input is not blank. Changing the value hides the error again.
 */
@Composable
@Deprecated(message = "Use normal HuiTextField & InputState/InputForm")
fun HuiTextFieldFocusLostError(
    value: String,
    onValueChange: (value: String) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String,
    label: String,
    description: AccessibilityText? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    isMandatory: Boolean = false,
    prefix: @Composable (() -> Unit)? = null,
    valueTransform: Function1<String, String> = { it },
    clearable: Boolean = true,
    onClear: () -> Unit = { onValueChange("") },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportText: String? = null,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    visualTransformation: VisualTransformation = keyboardOptions.defaultVisualTransformation(),
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Saved across recreation, so a shown error stays visible. The focus flag below is only
    // remembered, so after recreation only the non-blank rule can re-show the error.
    var displayError by rememberSaveable { mutableStateOf(false) }
    // Never reset here: once the field has been focused, every later loss of focus re-evaluates
    // the error.
    val focused = remember { mutableStateOf(false) }

    // The caller's isError shows the error independent of the focus-driven error.
    HuiTextField(
        accessibilityText = description,
        value = value,
        onValueChange = {
            // if value changed, we hide error message
            if (value != it) {
                // Only a real change hides the error; a callback with the same text keeps it.
                displayError = false
            }
            onValueChange(it)
        },
        modifier = modifier.onFocusChanged { event ->

            // Field had focus and focus lost or no focus at all with non-blank input.
            if ((!event.hasFocus && focused.value) ||
                (!event.hasFocus && value.isNotBlank())
            ) {
                // Without supportText the focus logic never shows an error.
                displayError = supportText != null
            }

            // Runs after the error check, so the focus-gaining event itself never shows an error.
            if (event.isFocused && !focused.value) {
                focused.value = true
            }
        },
        enabled = enabled,
        filter = valueTransform,
        onClear = onClear.takeIf { clearable },
        leadingIcon = prefix ?: leadingIcon,
        trailingIcon = trailingIcon,
        isError = displayError || isError,
        errorText = supportText,
        label = label,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        testTag = testTag,
    )
}
