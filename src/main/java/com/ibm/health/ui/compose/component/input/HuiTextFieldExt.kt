package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.defaultVisualTransformation
import com.ibm.health.ui.compose.utils.stringResource

/**
 * Writes the raw string straight into the state's input flow, with no validation. The filter is
 * applied separately by the inner field, not here.
 */
fun InputState.defaultOnValueChange(): (String) -> Unit = {
    input.value = it
}

/**
 * Binds an InputState to the string-based field. The text and error come from the state's flows,
 * and focus changes are forwarded to onFocus and onUnfocus. The hint is shown only while the field
 * has focus.
 */
@Composable
fun HuiTextField(
    state: InputState,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = state.defaultOnValueChange(),
    testTag: String,
    label: String,
    enabled: Boolean = true,
    accessibilityText: AccessibilityText? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    filter: (String) -> String = { it },
    showHint: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    shape: CornerBasedShape = HuiTheme.shapes.small,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    visualTransformation: VisualTransformation = keyboardOptions.defaultVisualTransformation(),
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    minLines: Int = 1,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = state.focusRequester ?: remember { FocusRequester() },
) {
    val filterCallback = filter
    // This is reassigned on every recomposition, but the remembered instance changes only when
    // focusRequester changes. The state therefore keeps seeing the same object across
    // recompositions.
    state.internalUiState = remember(focusRequester) { HuiInternalUiInputState(focusRequester) }

    // Tracks the focus so that the state is notified only on actual focus changes
    var hasFocus by remember { mutableStateOf(false) }

    // Collecting both flows here means any change to the input or the error triggers recomposition
    // of this field.
    val stateValue by state.input.collectAsState()
    val stateError by state.inputError.collectAsState()

    // A null error means no error: isError is false and no error text is shown. A non-null value
    // is a resource resolved to a string during composition.
    val errorText = stateError?.let { stringResource(it) }

    HuiTextField(
        value = stateValue,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged { focusState ->
                if (!focusState.hasFocus && hasFocus) {
                    // The unfocus check uses hasFocus, so the state is notified only once neither
                    // this node nor a child holds focus. Because the local flag starts false, the
                    // initial unfocused callback never reports a spurious onUnfocus.
                    hasFocus = false
                    state.onUnfocus()
                } else if (focusState.isFocused && !hasFocus) {
                    // Focus is reported only when this node itself is focused, and only once per
                    // focus gain. The flag is set before onFocus so repeated callbacks while
                    // focused are ignored.
                    hasFocus = true
                    state.onFocus()
                }
            },
        testTag = testTag,
        label = label,
        enabled = enabled,
        accessibilityText = accessibilityText,
        singleLine = singleLine,
        readOnly = readOnly,
        leadingIcon = leadingIcon,
        placeholder = placeholder,
        filter = filterCallback,
        showHint = showHint && hasFocus,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError || stateError != null,
        errorText = errorText,
        shape = shape,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        keyboardActions = keyboardActions,
        minLines = minLines,
        maxLines = maxLines,
        interactionSource = interactionSource,
        isOptional = state.isOptional,
        focusRequester = focusRequester,
    )
}

/**
 * A Composable which creates a text field which uses the provided [value] and
 * updates the [value] using the provided [onValueChange] callback.
 *
 * A [HuiTextField] is the default text field to be used for inputting a limited amount of text
 * into an app. It represents TextField component that matches HUI Design in UI.
 *
 * @param modifier Modifier to apply to this layout node.
 * @param value The input [String] text to be shown in the text field.
 * @param onValueChange callback invoked when the input service updates the text.
 * @param testTag sets the test tag for the details node of the Composable
 * @param label label of the field.
 * @param enabled Enables/disables the text field, if disabled keyboard is not shown.
 * @param accessibilityText optional accessibility text which gets applied to the outer node
 * @param singleLine when set to true, this text field becomes a single horizontally scrolling
 * text field instead of wrapping onto multiple lines. The keyboard will be informed to not show
 * the return key as the ImeAction. Note that [maxLines] parameter will be ignored as the maxLines
 * attribute will be automatically set to 1.
 * @param readOnly defines if the edit field is in read only mode (non editable).
 * @param leadingIcon the optional leading icon to be displayed at the beginning of the edit field
 * container.
 * @param filter if defined, provides a String transformation applied on the input string
 * each time the input value changes. The transformation is applied on any new value triggered
 * by the state. Be careful as any filtering will lead to message input lengths
 * different from what the user input is. Any validation must not rely on the user input after
 * the filtering optimally performing that on filtered inputs with simpler rules.
 * @param showHint optionally informs about any hints set by the text field,
 * it defaults to true and should be set to false if the text field has no focus to prevent hiding
 * of the supporting text.
 * @param onClear optional callback to be invoked when the cross/close icon is pressed
 * By default, it sets the value param to empty String
 * @param trailingIcon the optional trailing icon to be displayed at the end of the edit field
 * container. If you also need to display an error indicator, consider instead setting [isError]
 * to true.
 * @param supportingText the optional supporting text to be displayed below the input field,
 * on the left hand side. If you also need to display a character limit, consider that [errorText]
 * takes priority over this attribute and will be displayed instead on error.
 * @param isError indicates if the text field's current value is in error (ex: interrupting user
 * input due to a warning).
 * @param errorText if defined, marks the input as being in error and displays the string
 * as error hint.
 * @param isOptional indicates if the field input is optional, in which case information
 * about the field being optional will be displayed in the print hint.
 * @param shape the shape to apply to this edit field's container, as well as its outline indicator
 * @param keyboardOptions software keyboard options that contain configuration such as
 * [KeyboardType] and [ImeAction].
 * @param visualTransformation Transforms the visual representation of the input [value].
 * For example, you can use PasswordVisualTransformation to create password text field.
 * @param keyboardActions when the input service emits an IME action, the corresponding callback
 * is called.
 * @param minLines the minimum height in terms of minimum number of visible lines. It is required
 * that 1 <= [minLines]. Note that this parameter will be ignored when [singleLine] is set to
 * true.
 * @param maxLines the maximum height in terms of maximum number of visible lines. It is required
 * that 1 <= [minLines] <= [maxLines]. Note that this parameter will be ignored when [singleLine]
 * is set to true.
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 * [Interaction]s for this TextField. You can create and pass in your own remembered
 * [MutableInteractionSource] if you want to observe [Interaction]s and customize the
 * appearance / behavior of this TextField in different [Interaction]s.
 * @param focusRequester the [FocusRequester] to be applied in case requiring or manipulation of
 * focus is needed. This in particular can be done when single disjunct screen for entering
 * single field is requested.
 */
@Composable
fun HuiTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String,
    label: String,
    enabled: Boolean = true,
    accessibilityText: AccessibilityText? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    filter: (String) -> String = { it },
    showHint: Boolean = true,
    onClear: (() -> Unit)? = { onValueChange("") },
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    isOptional: Boolean = false,
    shape: CornerBasedShape = HuiTheme.shapes.small,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    visualTransformation: VisualTransformation = keyboardOptions.defaultVisualTransformation(),
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    minLines: Int = 1,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Remembered without a key, so cursor and composition state persist across recompositions even
    // when value changes from outside. On first composition the cursor sits at the end: for "abc"
    // the selection is TextRange(3).
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(value, selection = TextRange(value.length)))
    }
    // The text always comes from the caller's value, not from local state. Only the selection and
    // composition kept here survive, so the caller owns the text. A parent that rewrites or
    // rejects the input therefore wins on the next recomposition.
    val modValue = textFieldValue.copy(text = value)
    // Every edit updates the local selection state, but onValueChange fires only when the text
    // differs from the current value. Cursor moves and selection-only changes are never reported
    // upward.
    HuiTextField(
        value = modValue,
        onValueChange = {
            textFieldValue = it
            if (value != it.text) onValueChange(it.text)
        },
        modifier = modifier,
        testTag = testTag,
        label = label,
        enabled = enabled,
        helperLabel = accessibilityText,
        readOnly = readOnly,
        leadingIcon = leadingIcon,
        placeholder = placeholder,
        filterInput = filter,
        alwaysShowHelperLabel = showHint,
        clearable = onClear != null,
        onClear = onClear ?: {},
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        errorLabel = errorText,
        isOptional = isOptional,
        shape = shape,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        keyboardActions = keyboardActions,
        minLines = minLines,
        maxLines = if (singleLine) 1 else maxLines,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
    )
}
