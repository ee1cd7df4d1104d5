/*
 * Offers two time-entry composables and a parsing helper. The first wraps HuiTextField around a
 * raw InputState, keeps at most four digits, and relies on a divider visual transformation for
 * display. The second wraps HuiValidatedTextField around a nullable LocalTime. It seeds the text
 * from the validator's format, reports changes through onValueChange and passes the caller's
 * controller along. Both overloads share the same hint strings, clock icon and numeric keyboard.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.ibmhealth_ui_common.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import com.ibm.ibmhealth.ui.compose.R as ComposeR

/**
 * Removing LOCAL_TIME_DIVIDER from this pattern leaves "HHmm", so the first overload's filter
 * keeps at most 4 digits.
 */
private const val LOCAL_TIME_FORMAT = "HH:mm"
private const val LOCAL_TIME_DIVIDER = ":"

@Composable
fun HuiTimeInputField(
    value: InputState,
    modifier: Modifier = Modifier,
    label: String,
    testTag: String,
) {
    // The written hint joins the two strings with ": ", while the spoken text joins the format
    // label to a separate speech string with a space.
    val timeHintAccessibility = stringResource(R.string.hui_input_format_a11y) + ": " + stringResource(ComposeR.string.hui_time_input_format)

    // For input "1a2:345" the filter gives "12345" and then takes 4, so the state holds "1234".
    // Any divider comes only from visualTransformation, which changes what is displayed, not the
    // stored text.
    HuiTextField(
        state = value,
        modifier = modifier,
        label = label,
        accessibilityText = AccessibilityText(
            textToWrite = timeHintAccessibility,
            textToSpeak = stringResource(R.string.hui_input_format_a11y) + " " + stringResource(R.string.hui_time_format_a11y_android)
        ),
        testTag = testTag,
        placeholder = { Text(stringResource(ComposeR.string.hui_time_input_format)) },
        trailingIcon = { Icon(Icons.Outlined.Schedule, contentDescription = null) },
        keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.Number),
        visualTransformation = DividerVisualTransformation(listOf(1), LOCAL_TIME_DIVIDER, LOCAL_TIME_FORMAT),
        // Keep only digits, at most as many as the time format has.
        filter = {
            it
                .replace("[^\\d]".toRegex(), "")
                .take(LOCAL_TIME_FORMAT.replace(LOCAL_TIME_DIVIDER, "").length)
        },
    )
}

/**
 * This overload works on a LocalTime value rather than raw text, so the validator converts between
 * digits and time.
 */
@Composable
fun HuiTimeInputField(
    time: LocalTime?,
    onValueChange: (LocalTime?) -> Unit,
    invalidDataText: String,
    validator: DateTimeInputValidator<LocalTime>,
    controller: HuiValidatedTextFieldController,
    testTag: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    // A null time gives a null initial text. Otherwise the validator's format supplies the first
    // text shown.
    val timeText = time?.let { validator.format(it) }

    // The format error text is a fixed accessibility string, while invalidDataText comes from the
    // caller.
    val invalidDataTextErrorA11y = stringResource(R.string.hui_time_format_error_message_a11y_android)
    val timeFormat = stringResource(ComposeR.string.hui_time_input_format)

    val timeHintAccessibility = stringResource(R.string.hui_input_format_a11y) + ": " + stringResource(ComposeR.string.hui_time_input_format)
    // Unlike the first overload, the filter here drops non-digits without capping their count, so
    // "12:345" becomes "12345".
    HuiValidatedTextField(
        value = time,
        modifier = modifier,
        filter = { it.replace("[^\\d]".toRegex(), "") },
        initialText = timeText,
        validator = validator,
        onValueChange = onValueChange,
        invalidFormatText = invalidDataTextErrorA11y,
        invalidDataText = invalidDataText,
        placeholderText = timeFormat,
        text = AccessibilityText(
            textToWrite = timeHintAccessibility,
            textToSpeak = stringResource(R.string.hui_input_format_a11y) + " " + stringResource(R.string.hui_time_format_a11y_android)
        ),
        testTag = testTag,
        label = label,
        controller = controller,
        trailingIcon = { Icon(Icons.Outlined.Schedule, contentDescription = null) },
        keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.Number),
    )
}

// Parses the text with the given formatter, or returns null if it is not a valid time.
internal fun String.toLocalTimeOrNull(formatter: DateTimeFormatter): LocalTime? =
    formatter.parseOrNull(this)?.let { LocalTime.from(it) }
