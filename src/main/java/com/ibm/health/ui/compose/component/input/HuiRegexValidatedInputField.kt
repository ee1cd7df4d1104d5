package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders a validated [HuiTextField] intended for HUI views.
 *
 * @param value A String representing the value of the TextField.
 * @param onValueChange A lambda that's called whenever the TextFields value is changed.
 * @param invalidFormatText A String representing the text to show as the error message.
 * @param placeholderText A String representing the placeholder text of the TextField.
 * @param validator A RegexInputValidator that is used to validate changes to the TextField.
 * @param controller An external provided controller that's used to expose the validation state.
 * @param testTag A String representing the additional tag used to identify the test node.
 * @param label A String representing the accessibilityLabel of the TextField.
 * @param modifier The basic Modifier that could be applied to the composable by default.
 * @param accessibilityDescription The accessibility text of the TextField, by default built from the
 *  placeholder text.
 * @param keyboardOptions A KeyboardOptions to further customize the keyboard options applied to the
 *  OutlinedTextField.
 * @param transformation A lambda applied to the entered text.
 * @param maxLines The maximum number of lines of the TextField.
 */
@Composable
fun HuiRegexValidatedInputField(
    value: String,
    onValueChange: (String) -> Unit,
    invalidFormatText: String,
    placeholderText: String,
    validator: RegexInputValidator,
    controller: HuiValidatedTextFieldController,
    testTag: String,
    label: String,
    modifier: Modifier = Modifier,
    accessibilityDescription: AccessibilityText = AccessibilityText(
        textToWrite = placeholderText,
        textToSpeak = placeholderText
    ),
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    transformation: (String) -> String = { it },
    maxLines: Int = 1
) {
    // The same invalidFormatText is passed as both the wrong-format and the invalid-length
    // message, so the user sees one error text whichever check fails. Only valid text is reported
    // to onValueChange. The controller is passed through unchanged, so callers read the validation
    // state from the instance they supply, and accessibilityDescription defaults to the
    // placeholder for both its label and value.
    HuiValidatedTextField(
        value = value,
        onValueChange = { it?.let(onValueChange) },
        modifier = modifier,
        initialText = value,
        validator = validator,
        controller = controller,
        invalidFormatText = invalidFormatText,
        invalidDataText = invalidFormatText,
        placeholderText = placeholderText,
        text = accessibilityDescription,
        testTag = testTag,
        label = label,
        filter = transformation,
        keyboardOptions = keyboardOptions,
        maxLines = maxLines
    )
}
