package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.TextFieldValue
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.text.HuiText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A validate [HuiTextField] where the user input can be validate to check the validity of the
 * content.
 *
 * @param value current value
 * @param onValueChange value change callback
 * @param modifier modifier for the text field layout
 * @param initialText optional initial text
 * @param validator validates, formats and limits the input text
 * @param controller controller used to trigger the validation
 * @param invalidFormatText error message shown when the input has an invalid format
 * @param invalidDataText error message shown when the input is invalid
 * @param placeholderText the placeholder content of the field
 * @param text the accessibility text for the text field
 * @param testTag test tag identifier
 * @param label the label of the field
 * @param filter the method to be called to filter and accept the changes
 * @param enabled controls the enabled/disabled state of this text field.
 * @param readOnly controls the editable state of the text field. When `true`, the text field
 * can not be modified, however, a user can focus it and copy text from it.
 * @param leadingIcon optional leading icon
 * @param singleLine when `true`, this text field is displayed on a single line
 * @param trailingIcon optional trailing icon
 * @param keyboardOptions keyboard options
 * @param keyboardActions keyboard actions
 * @param maxLines set the maximum number of lines
 * @param interactionSource interaction source
 * @param focusRequester focus requester attached to the text field
 */
@Suppress("LongMethod")
@Composable
fun <T> HuiValidatedTextField(
    value: T?,
    onValueChange: ((T?) -> Unit),
    modifier: Modifier = Modifier,
    initialText: String? = null,
    validator: HuiTextFieldValidator<T>,
    controller: HuiValidatedTextFieldController,
    invalidFormatText: String,
    invalidDataText: String,
    placeholderText: String,
    text: AccessibilityText?,
    testTag: String,
    label: String,
    filter: (String) -> String = { it },
    enabled: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // Saved across configuration changes, so initialText is used only when the state is first
    // created.
    val internalValue = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialText.orEmpty()))
    }

    // Starts false, so no error is shown until the controller requests validation.
    val internalValueHasError = rememberSaveable {
        mutableStateOf(false)
    }

    // The message is recomputed from the current text on each composition, but only while the
    // error flag is set.
    val errorMessage = if (internalValueHasError.value) {
        when (validator.validate(internalValue.value.text)) {
            HuiValidationResult.InvalidFormat -> invalidFormatText
            is HuiValidationResult.InvalidInput -> invalidDataText
            is HuiValidationResult.Valid -> null
        }
    } else {
        null
    }

    // A null value keeps the typed text, because invalid input reports null upward and must not
    // wipe what the user typed. A non-null value is shown in its formatted form. copy keeps the
    // selection, and the comparison avoids a write when nothing changed.
    LaunchedEffect(value) {
        val formattedText = value?.let { validator.format(it) } ?: internalValue.value.text
        if (internalValue.value.text != formattedText) {
            internalValue.value = internalValue.value.copy(text = formattedText)
        }
    }

    // Keyed on the controller instance, so a new controller restarts the collection. Each emission
    // can only raise the error flag; editing the text clears it again.
    LaunchedEffect(controller) {
        controller.validateFlow
            .onEach {
                // A valid result leaves the flag unchanged and does not clear it.
                if (validator.validate(internalValue.value.text) !is HuiValidationResult.Valid) {
                    internalValueHasError.value = true
                }
            }
            .launchIn(this)
    }

    var focusState by remember { mutableStateOf<FocusState?>(null) }
    var hasFocus by remember { mutableStateOf(false) }
    var hadFocus by remember { mutableStateOf(false) }

    HuiTextField(
        value = internalValue.value,
        onValueChange = { value ->
            val previousValue = internalValue.value
            var newText = value.text
            if (newText.length > validator.maxLength) {
                // Limit the text length to the maximum defined
                newText = value.text.substring(0, validator.maxLength)
            }
            internalValue.value = value.copy(text = newText)
            if (previousValue.text != newText) {
                // Any real text change hides the error until the next validation request.
                internalValueHasError.value = false
                // The caller receives parsed data only for valid text, and null otherwise. For
                // example, a partially typed value reports null.
                when (val validationResult = validator.validate(newText)) {
                    is HuiValidationResult.Valid -> onValueChange(validationResult.data)
                    else -> onValueChange(null)
                }
            }
        },
        modifier = modifier
            .focusRequester(focusRequester) // Requester is attached to the TextField
            .onFocusChanged { state ->
                hasFocus = state.hasFocus
                focusState = state
            }
            .onFocusEvent { state ->
                if (hadFocus && !state.hasFocus) {
                    // Field lost focus, validate the current value
                    controller.validate()
                }
                hadFocus = (hadFocus || state.hasFocus)
            },
        testTag = testTag,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        helperLabel = text,
        placeholder = { HuiText(text = placeholderText, modifier = Modifier.clearAndSetSemantics { }) },
        filterInput = filter,
        leadingIcon = leadingIcon,
        onClear = {
            focusRequester.requestFocus() // Request the focus
            internalValue.value = TextFieldValue("")
            onValueChange(null)
        },
        clearButtonLabel = "",
        trailingIcon = trailingIcon,
        isError = internalValueHasError.value,
        errorLabel = errorMessage,
        keyboardOptions = keyboardOptions,
        visualTransformation = validator.visualTransformation,
        keyboardActions = keyboardActions,
        maxLines = if (singleLine) 1 else maxLines,
        interactionSource = interactionSource
    )
}

/**
 * Creates a [HuiValidatedTextFieldController] and remembers it.
 */
@Composable
fun rememberTextFieldController(): HuiValidatedTextFieldController {
    // The instance is remembered, so the LaunchedEffect keyed on it is not restarted on every
    // recomposition.
    return remember { HuiValidatedTextFieldController() }
}
