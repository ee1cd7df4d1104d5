package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.ibmhealth_ui_common.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDate

/**
 * Removing this divider from the date format must leave only the digit placeholders, because the
 * field counts the remaining characters to limit input.
 */
private const val LOCAL_DATE_DIVIDER = "."
private const val LOCAL_DATE_FORMAT = "dd.MM.yyyy"

/**
 * A null date formats to an empty string, so an unset value shows an empty field.
 */
object HuiDateInputField {
    /**
     * Formats [date] for a date input field, or returns an empty string if [date] is `null`.
     */
    fun formatDateForInputField(date: ZonedDateTime?): String =
        date?.let { DateInputValidator().format(it.toLocalDate().toJavaLocalDate()) } ?: ""
}

/**
 * HCE Design System Date Input Field (with date format being separated by dots)
 *
 *   - @param enabled the optional [Boolean] enabled flag to enable or disable the
 *   [HuiTextField] component. Defaults to `true`
 *   - @param isError if `true`, decorates the TextField in an error state.
 *   - @param placeholderContent the composable content displayed on the inner TextField,
 *   optional content to be just a placeholder for a [HuiTextField].
 */
@Composable
fun HuiDateInputField(
    modifier: Modifier = Modifier,
    label: String,
    text: AccessibilityText? = null,
    value: InputState,
    testTag: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholderContent: (@Composable () -> Unit)? = { defaultHuiDateInputPlaceholder() },
    options: KeyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.Number)
) {
    // The same format and divider go to both the field and the transformation. The field derives
    // its digit cap from these values, and the transformation draws the dividers over that same
    // digit-only text.
    HuiDateInputField(
        modifier = modifier,
        label = label,
        text = text,
        value = value,
        testTag = testTag,
        enabled = enabled,
        isError = isError,
        placeholderContent = placeholderContent,
        dateFormat = LOCAL_DATE_FORMAT,
        divider = LOCAL_DATE_DIVIDER,
        transformation = DividerVisualTransformation(
            dividerAfterPositions = listOf(1, 3),
            divider = LOCAL_DATE_DIVIDER,
            inputFormat = LOCAL_DATE_FORMAT
        ),
        options = options
    )
}

/**
 * Callers choose the format, divider and transformation. The digit cap is the length of dateFormat
 * once every divider is removed, so a divider that does not appear in the format leaves every
 * character counted.
 */
@Composable
fun HuiDateInputField(
    modifier: Modifier = Modifier,
    label: String,
    text: AccessibilityText? = null,
    value: InputState,
    testTag: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholderContent: (@Composable () -> Unit)? = { defaultHuiDateInputPlaceholder() },
    dateFormat: String = LOCAL_DATE_FORMAT,
    divider: String = LOCAL_DATE_DIVIDER,
    transformation: VisualTransformation,
    options: KeyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.Number)
) {
    // With "dd.MM.yyyy" and "." this cap is 8 digits, so pasting "12.03.20245" keeps "12032024".
    // Input is stored without dividers.
    HuiTextField(
        state = value,
        modifier = modifier,
        label = label,
        isError = isError,
        enabled = enabled,
        accessibilityText = text ?: AccessibilityText(
            textToWrite = "${stringResource(id = R.string.hui_input_format_a11y)}: " +
                "${stringResource(id = com.ibm.ibmhealth.ui.compose.R.string.hui_date_input_format)}",
            textToSpeak = "${stringResource(id = R.string.hui_input_format_a11y)} " +
                stringResource(id = R.string.hui_date_format_a11y_android)
        ),
        // keep only digits, limited to the number of digits in the date format
        filter = {
            it.replace("[^\\d]".toRegex(), "")
                .take(n = dateFormat.replace(divider, "").length)
        },
        placeholder = placeholderContent,
        trailingIcon = { HuiDateInputTrailingIcon() },
        keyboardOptions = options,
        visualTransformation = transformation,
        testTag = testTag
    )
}

/**
 * HCE Design System Date Input Field with validation
 *
 * @see LocalDate
 */
@Composable
@PublishedApi
internal fun HuiDateInputField(
    date: LocalDate?,
    onValueChange: (LocalDate) -> Unit,
    invalidDataText: String,
    validator: DateInputValidator,
    controller: HuiValidatedTextFieldController,
    testTag: String,
    label: String,
    modifier: Modifier = Modifier
) {
    // This variant strips non-digits but does not cap their count. A null date gives null
    // formatText rather than an empty string.
    HuiValidatedTextField(
        value = date,
        onValueChange = { it?.let(onValueChange) },
        modifier = modifier,
        initialText = date?.let { validator.format(it) },
        validator = validator,
        controller = controller,
        invalidFormatText = stringResource(id = R.string.hui_date_format_error_message_a11y_android),
        invalidDataText = invalidDataText,
        placeholderText = stringResource(id = com.ibm.ibmhealth.ui.compose.R.string.hui_date_input_format),
        label = label,
        text = AccessibilityText(
            textToWrite = "${stringResource(id = R.string.hui_input_format_a11y)}: " +
                stringResource(id = com.ibm.ibmhealth.ui.compose.R.string.hui_date_input_format),
            textToSpeak = "${stringResource(id = R.string.hui_input_format_a11y)} " +
                stringResource(id = R.string.hui_date_format_a11y_android)
        ),
        filter = { string -> string.replace("[^\\d]".toRegex(), "") },
        trailingIcon = { HuiDateInputTrailingIcon() },
        keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.Number),
        testTag = testTag
    )
}

/**
 * Text the formatter cannot parse yields null. LocalDate.from still needs the parsed result to
 * hold a complete date.
 */
internal fun String.toLocalDateOrNull(
    formatter: DateTimeFormatter
): LocalDate? = formatter.parseOrNull(this)?.let(LocalDate::from)

/**
 * The date format as the placeholder of an empty date field.
 */
@Composable
private fun defaultHuiDateInputPlaceholder() {
    HuiText(text = stringResource(id = com.ibm.ibmhealth.ui.compose.R.string.hui_date_input_format))
}

/**
 * A calendar icon at the end of a date field.
 */
@Composable
private fun HuiDateInputTrailingIcon() {
    Icon(imageVector = Icons.Outlined.CalendarToday, contentDescription = null)
}
