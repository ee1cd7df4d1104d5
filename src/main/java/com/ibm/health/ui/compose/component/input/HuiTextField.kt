/*
 * Builds a themed text input composable on top of Material's OutlinedTextField or TextField,
 * adding a label with an optional marker, a helper or error line below the field, and a trailing
 * slot that switches between a warning icon, a clear button and a caller-supplied icon.
 * HuiTextField collects the field's focus state, a separate interaction source and focus requester
 * for the clear button, and whether clearing is allowed, then passes them to HuiTextFieldContent
 * and places HuiTextFieldErrorHint and optional supporting text under it in a Column.
 * MaterialTextField chooses the Material field from HuiTheme.inputTheme.type and wires in colors,
 * the label and HuiTextFieldTrailingIcon. The field's focus flag is the shared state: it decides
 * the label's spoken description, whether the hint line is visible and whether the clear button
 * appears. Keyboard options pass through minimalDefaultSettings, which always turns autocorrect
 * off.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.ui.compose.common.HuiFocusProperties
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalParentTestTag
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.defaultVisualTransformation
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.ibmhealth_ui_common.R

/**
 * Default line limit; MaterialTextField treats maxLines == 1 as singleLine, so fields are
 * single-line unless the caller raises this.
 */
public const val defaultMaxLines: Int = 1

/**
 * Sentence capitalization first, then minimalDefaultSettings copies it with autocorrect turned
 * off, so both defaults hold together.
 */
public val huiDefaultKeyboardOptions: KeyboardOptions =
    KeyboardOptions(capitalization = KeyboardCapitalization.Sentences).minimalDefaultSettings()

/**
 * Disables autocorrect while keeping the other options.
 */
public fun KeyboardOptions.minimalDefaultSettings(): KeyboardOptions = copy(autoCorrectEnabled = false)

/**
 * HUI text field
 *
 * @param modifier Modifier
 * @param value TextFieldValue
 * @param onValueChange On change
 * @param testTag Test tag
 * @param enabled Enabled
 * @param readOnly Read only
 * @param label Mandatory label
 * @param showLabel Show label if true
 * @param helperLabel Helper label
 * @param placeholder Placeholder
 * @param filterInput Filter input
 * @param leadingIcon Leading icon
 * @param clearable Show clearable button
 * @param onClear On clear
 * @param clearButtonLabel Clear button label
 * @param trailingIcon Trailing icon
 * @param supportingText Supporting text below the field, replaced by [errorLabel] on error
 * @param isError Error
 * @param errorLabel Error label
 * @param isOptional If true, the field will be marked as optional
 * @param shape Shape of the text field
 * @param keyboardOptions Keyboard options
 *        Autocorrect is disabled by default
 *        Capitalization is set to [KeyboardCapitalization.Sentences] by default
 * @param visualTransformation Visual transformation
 * @param keyboardActions Keyboard actions
 * @param maxLines Maximum number of lines. Defaults to 1
 * @param minLines Minimum number of lines. Defaults to 1
 * @param hideDefaultErrorAndClearIcon Disables the default error and clear icons if set to true
 * @param interactionSource [InteractionSource] source
 * @param focusRequester Focus requester
 * @param alwaysShowHelperLabel If true, the helper label will always be shown, regardless of focus
 * @see [HuiTextField_Value_Preview]
 */
@Composable
public fun HuiTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String,
    showLabel: Boolean = true,
    helperLabel: AccessibilityText? = null,
    placeholder: @Composable (() -> Unit)? = null,
    filterInput: (String) -> String = { it },
    leadingIcon: @Composable (() -> Unit)? = null,
    clearable: Boolean = true,
    onClear: () -> Unit = { onValueChange(TextFieldValue()) },
    clearButtonLabel: String? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorLabel: String? = null,
    alwaysShowHelperLabel: Boolean = false,
    isOptional: Boolean = false,
    shape: CornerBasedShape = HuiTheme.shapes.small,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    visualTransformation: VisualTransformation = keyboardOptions.defaultVisualTransformation(),
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    maxLines: Int = defaultMaxLines,
    minLines: Int = 1,
    hideDefaultErrorAndClearIcon: Boolean = false,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Localized clear-button description, used below as the fallback when clearButtonLabel is
    // null.
    val clearLabel = stringResource(id = R.string.hui_delete_value_button_a11y)

    val focusManager = LocalFocusManager.current

    // The clear button gets its own interaction source so its focus is tracked apart from the text
    // field's interactionSource.
    val clearButtonInteractionSource = rememberInteractionSource()
    // Reading .value here subscribes this composable to the clear button's focus, so a focus
    // change triggers recomposition.
    val clearButtonHasFocus = clearButtonInteractionSource.collectIsFocusedAsState().value
    val clearButtonFocusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The clear button is only offered for non-empty text without an error; for example "abc" with
    // isError false gives true, while "" or any error state gives false, so it never competes with
    // the warning icon.
    val showClearable = clearable && value.text.isNotEmpty() && !isError

    // Remembered across recompositions and starts as null; the State holder itself is handed on,
    // so whatever writes it is seen on the next recomposition.
    val huiFocusProperties = remember { mutableStateOf<HuiFocusProperties?>(null) }

    // Kept as a State object rather than a value so it can be passed whole to the content and read
    // as a plain Boolean for the hint.
    val isFocusState = interactionSource.collectIsFocusedAsState()

    // Material components inside this scope that read subtitle1 get HuiTheme's body2 instead,
    // keeping the field text in the library's typography.
    MaterialTheme(
        typography = MaterialTheme.typography.copy(
            subtitle1 = HuiTheme.typography.body2,
        ),
    ) {
        // Read before ProvideParentTestTag so it holds the enclosing tag, not this field's
        // testTag.
        val parentTestTag = LocalParentTestTag.current
        ProvideParentTestTag(testTag) {
            Column(modifier = modifier) {
                // HuiTextFieldContent returns a composable lambda that is invoked at once; a null
                // placeholder is replaced by an empty lambda, and a null clearButtonLabel by
                // clearLabel.
                HuiTextFieldContent(
                    keyboardActions, focusManager, keyboardController, maxLines, keyboardOptions,
                    huiFocusProperties, showClearable, clearButtonHasFocus, clearButtonFocusRequester,
                    focusRequester, isFocusState, parentTestTag, testTag, clearLabel, clearable, onClear,
                    filterInput, value, onValueChange, enabled, readOnly, label, showLabel, helperLabel,
                    placeholder ?: {}, leadingIcon, clearButtonLabel ?: clearLabel, trailingIcon, isError,
                    isOptional, visualTransformation, minLines, interactionSource,
                    clearButtonInteractionSource, hideDefaultErrorAndClearIcon, shape,
                )()
                // Gets the current focus flag so the hint can appear only while the field is
                // focused, unless an error, test mode or alwaysShowHelperLabel forces it.
                HuiTextFieldErrorHint(
                    isError = isError,
                    alwaysShowHelperLabel = alwaysShowHelperLabel,
                    errorLabel = errorLabel,
                    helperLabel = helperLabel,
                    isFocused = isFocusState.value,
                )
                // Supporting text is suppressed exactly when the hint shows an error message; with
                // isError true but errorLabel null it still appears, because the hint then shows
                // the helper label instead.
                if (supportingText != null && !(isError && errorLabel != null)) {
                    Box(Modifier.padding(start = HuiTheme.dimens.double, top = HuiTheme.dimens.one, end = HuiTheme.dimens.double)) {
                        supportingText()
                    }
                }
            }
        }
    }
}

/**
 * Material-level field: builds colors, a trailing slot and an optional label, then renders the
 * outlined or filled Material field chosen by the theme.
 */
@Composable
internal fun MaterialTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: String,
    showLabel: Boolean,
    helperLabel: AccessibilityText?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    onClear: () -> Unit,
    clearButtonLabel: String?,
    trailingIcon: @Composable (() -> Unit)?,
    isError: Boolean,
    isOptional: Boolean,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    keyboardActions: KeyboardActions,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    clearButtonFocusRequester: FocusRequester,
    clearButtonInteractionSource: MutableInteractionSource,
    isFocused: Boolean,
    showClearable: Boolean,
    hideDefaultErrorAndClearIcon: Boolean = false,
    shape: CornerBasedShape = HuiTheme.shapes.small,
) {
    // Applied again here, so autocorrect is off even when a caller passes its own KeyboardOptions
    // with it enabled.
    val keyboardOptionsAdjusted = keyboardOptions.minimalDefaultSettings()
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        unfocusedLabelColor = if (value.text.isNotBlank()) {
            HuiTheme.colors.background.onBackground100
        } else {
            HuiTheme.colors.background.onBackground70
        },
        errorTrailingIconColor = HuiTheme.colors.signal.danger,
        focusedBorderColor = HuiTheme.colors.brand.brandAccent70,
        focusedLabelColor = HuiTheme.colors.background.onBackground100,
        cursorColor = HuiTheme.colors.brand.brandAccent70,
        unfocusedBorderColor = HuiTheme.colors.background.onBackground60,
        placeholderColor = HuiTheme.colors.background.onBackground70,
    )

    // Always a lambda, never null, so the Material field always reserves a trailing slot and the
    // three animated icons decide what is visible inside it.
    val trailingIconComposable: @Composable (() -> Unit)? =
        {
            HuiTextFieldTrailingIcon(
                isError = isError,
                showClearable = showClearable,
                clearButtonLabel = clearButtonLabel,
                onClear = onClear,
                focusRequester = focusRequester,
                clearButtonFocusRequester = clearButtonFocusRequester,
                clearButtonInteractionSource = clearButtonInteractionSource,
                trailingIcon = trailingIcon,
                hideDefaultErrorAndClearIcon = hideDefaultErrorAndClearIcon,
                isFocused = isFocused
            )
        }

    // Returning null removes Material's label slot entirely; the spoken label is then carried by
    // the semantics set on the field below.
    val labelComposable: (@Composable () -> Unit)? = if (showLabel) {
        {
            HuiTextFieldLabel(
                label = label,
                helperLabel = helperLabel,
                isFocused = isFocused,
                isOptional = isOptional
            )
        }
    } else {
        null
    }
    val textStyle = HuiTheme.typography.body2
    val singleLine = maxLines == 1
    val optionalInfoString = stringResource(R.string.hui_optional_info_a11y)
    // With a visible label, HuiTextFieldLabel supplies the description; without one, the same
    // description is attached to the field itself so screen readers still announce the label,
    // helper and optional state.
    val hmModifier = if (showLabel) {
        modifier
    } else {
        modifier.semantics {
            contentDescription = contentDescription(
                label,
                helperLabel,
                optionalInfoString,
                isFocused,
                isOptional,
            )
        }
    }
    // OUTLINE passes everything positionally; FILLED switches to named arguments after maxLines.
    // Both receive the outlined color set built above.
    when (HuiTheme.inputTheme.type) {
        HuiTextInputType.OUTLINE -> OutlinedTextField(
            value, onValueChange, hmModifier, enabled, readOnly, textStyle, labelComposable,
            placeholder, leadingIcon, trailingIconComposable, isError, visualTransformation,
            keyboardOptionsAdjusted, keyboardActions, singleLine, maxLines, minLines,
            interactionSource, shape, colors
        )
        HuiTextInputType.FILLED -> TextField(
            value, onValueChange, hmModifier, enabled, readOnly, textStyle, labelComposable,
            placeholder, leadingIcon, trailingIconComposable, isError, visualTransformation,
            keyboardOptionsAdjusted, keyboardActions, singleLine, maxLines,
            minLines = minLines,
            interactionSource = interactionSource, shape = shape, colors = colors
        )
    }
}

/**
 * Text line below the field that shows the error message when there is one, otherwise the helper
 * label's written text.
 */
@Composable
internal fun HuiTextFieldErrorHint(
    isError: Boolean,
    alwaysShowHelperLabel: Boolean,
    errorLabel: String?,
    helperLabel: AccessibilityText? = null,
    isFocused: Boolean,
) {
    val testMode = LocalTestMode.current
    val helperLabelString = helperLabel?.textToWrite
    // Composes nothing unless there is text to show: an error with a message, or a non-blank
    // helper. For example, isError true, errorLabel null and helper "Helper" still qualifies and
    // shows "Helper".
    if ((isError && errorLabel != null) || (helperLabelString != null && helperLabelString.isNotBlank())) {
        // Errors, focus, test mode or alwaysShowHelperLabel make it visible; otherwise it animates
        // out when focus leaves.
        AnimatedVisibility(visible = isError || isFocused || testMode || alwaysShowHelperLabel) {
            // clearAndSetSemantics hides this text from accessibility, since the helper text is
            // already part of the label's contentDescription while focused.
            Box(
                modifier = Modifier
                    .padding(
                        start = HuiTheme.dimens.double,
                        top = HuiTheme.dimens.one,
                        end = HuiTheme.dimens.double,
                    )
                    .clearAndSetSemantics { },
                contentAlignment = Alignment.TopStart,
            ) {
                // Descendant text without an explicit style uses the support typography.
                CompositionLocalProvider(
                    LocalTextStyle provides HuiTheme.typography.support,
                ) {
                    // Same priority as the condition above: the error message wins, and a missing
                    // helper falls back to an empty string.
                    HuiText(
                        text = if (isError && errorLabel != null) errorLabel else helperLabel?.textToWrite.orEmpty(),
                    )
                }
            }
        }
    }
}

/**
 * Renders the visible label and, for accessibility, replaces its text with a description built by
 * contentDescription; a blank label renders nothing.
 */
@Composable
public fun HuiTextFieldLabel(
    label: String,
    helperLabel: AccessibilityText? = null,
    isFocused: Boolean = false,
    isOptional: Boolean = false,
) {
    val optionalInfoString = stringResource(R.string.hui_optional_info_a11y)
    if (label.isNotBlank()) {
        HuiText(
            text = if (isOptional) {
                // The resource is formatted with the label as its argument to produce the visible
                // optional variant.
                stringResource(R.string.hui_input_field_addition_optional, label)
            } else {
                label
            },
            modifier = Modifier.clearAndSetSemantics {
                // Replaces the visible text in the semantics tree, so the optional marker is
                // announced using optionalInfoString rather than the formatted visible string.
                contentDescription = contentDescription(
                    label,
                    helperLabel,
                    optionalInfoString,
                    isFocused,
                    isOptional,
                )
            },
        )
    }
}

/**
 * Builds the spoken label. When unfocused, the label alone is used: "Name" with isOptional gives
 * "Name, " followed by optionalInfoString. When focused, label and helper's spoken text are joined
 * with no separator, e.g. "Name" and "Use full name" give "NameUse full name", then the optional
 * part follows after ", ".
 */
private fun contentDescription(
    label: String?,
    helperLabel: AccessibilityText?,
    optionalInfoString: String,
    isFocused: Boolean,
    isOptional: Boolean,
): String {
    val labelToUse = if (isFocused) null else label
    return listOfNotNull(
        labelToUse ?: listOfNotNull(label, helperLabel?.textToSpeakOrWrite).joinToString(""),
        optionalInfoString.takeIf { isOptional },
    ).joinToString()
}

/**
 * Stacks three animated slots: a warning icon on error, a clear button while editing non-empty
 * text, and the caller's trailing icon when neither default icon claims the space.
 */
@Composable
private fun HuiTextFieldTrailingIcon(
    isError: Boolean,
    showClearable: Boolean,
    clearButtonLabel: String?,
    onClear: () -> Unit,
    focusRequester: FocusRequester,
    clearButtonFocusRequester: FocusRequester,
    clearButtonInteractionSource: MutableInteractionSource,
    trailingIcon: (@Composable () -> Unit)?,
    hideDefaultErrorAndClearIcon: Boolean = false,
    isFocused: Boolean = false,
) {
    val clearLabel = stringResource(id = R.string.hui_delete_value_button_a11y)
    // Captured for the click handler below to check whether the clear button currently has focus.
    val clearButtonHasFocus = clearButtonInteractionSource.collectIsFocusedAsState().value
    // The same exit and delayed enter transitions are shared by all three slots, so one icon fades
    // out before the next fades in.
    val exitTransition = fadeOut()
    // Delays the fade-in by a third of its duration
    val enterTransition = fadeIn(keyframes { delayMillis = durationMillis / 3 })

    AnimatedVisibility(
        visible = isError && !hideDefaultErrorAndClearIcon,
        exit = exitTransition,
        enter = enterTransition,
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            tint = HuiTheme.colors.signal.danger,
        )
    }
    // Keeps the clear button visible while it holds focus itself; moving focus from the field to
    // the button unfocuses the field, and without this flag the button would hide as it receives
    // focus.
    var clearIconFocused by remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = showClearable && (isFocused || clearIconFocused) && !hideDefaultErrorAndClearIcon,
        exit = exitTransition,
        enter = enterTransition,
    ) {
        HuiIconButton(
            modifier = Modifier
                .onFocusChanged { clearIconFocused = it.hasFocus }
                .semantics(mergeDescendants = false) {
                    // Combines the caller's label with the generic clear description; a null
                    // caller label leaves a leading space before clearLabel.
                    contentDescription = "${clearButtonLabel ?: ""} $clearLabel"
                }
                .huiTestTag("ClearButton"),
            onClick = {
                onClear()
                if (clearButtonHasFocus) {
                    // Clearing empties the text, so showClearable turns false and the button
                    // leaves; moving focus back to the field first keeps keyboard users inside the
                    // input.
                    focusRequester.requestFocus()
                }
            },
            focusRequester = clearButtonFocusRequester,
            interactionSource = clearButtonInteractionSource,
        ) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
            )
        }
    }
    // The caller's icon shows only when no default icon is active and the clear button is not
    // focused, or always when default icons are hidden; with hideDefaultErrorAndClearIcon true and
    // trailingIcon null the slot is empty.
    AnimatedVisibility(
        visible = (!isError && !showClearable && !clearIconFocused && trailingIcon != null) ||
                hideDefaultErrorAndClearIcon,
        exit = exitTransition,
        enter = enterTransition,
    ) {
        trailingIcon?.invoke()
    }
}

/**
 * Resolves both resource ids of an AccessibilityTextId; a null spoken id stays null, so the
 * AccessibilityText then has only written text.
 */
@Composable
public fun stringResource(id: AccessibilityTextId): AccessibilityText = AccessibilityText(
    textToWrite = stringResource(id = id.textToWrite),
    textToSpeak = id.textToSpeak?.let { stringResource(id = it) }
)

/**
 * Preview of an empty, required field with default options.
 */
@Composable
public fun HuiTextField_Preview() {
    HuiPreviewTheme {
        HuiTextField(
            value = TextFieldValue(),
            onValueChange = {},
            testTag = "PreviewTextField",
            label = "Label",
        )
    }
}

/**
 * Preview of the optional marker on an empty field.
 */
@Composable
public fun HuiTextField_Optional_Preview() {
    HuiPreviewTheme {
        HuiTextField(
            value = TextFieldValue(),
            onValueChange = {},
            testTag = "PreviewTextField",
            label = "Label",
            isOptional = true,
        )
    }
}

/**
 * Preview with text, where focus would reveal the clear button.
 */
@Composable
public fun HuiTextField_Value_Preview() {
    HuiPreviewTheme {
        HuiTextField(
            value = TextFieldValue("Value"),
            onValueChange = {},
            testTag = "PreviewTextField",
            label = "Label",
        )
    }
}

/**
 * Preview of an error with a message, which shows the warning icon and the error line.
 */
@Composable
public fun HuiTextField_With_Error_Preview() {
    HuiPreviewTheme {
        HuiTextField(
            value = TextFieldValue("Value"),
            onValueChange = {},
            testTag = "PreviewTextField",
            label = "Label",
            isError = true,
            errorLabel = "Error",
        )
    }
}

/**
 * Preview of an error without errorLabel, where the hint falls back to the helper text "Helper".
 */
@Composable
public fun HuiTextField_With_Helper_As_Error_Fallback_Preview() {
    HuiPreviewTheme {
        HuiTextField(
            value = TextFieldValue("Value"),
            onValueChange = {},
            testTag = "PreviewTextField",
            label = "Label",
            helperLabel = AccessibilityText("Helper", null),
            isError = true,
        )
    }
}
