/*
 * Renders a text input that filters its text and hands focus, keyboard and clear handling to
 * shared helpers. A class captures every setting and callback, and calling it builds a modifier
 * through inputModifiers, wraps the caller's value change callback with the filter, and draws a
 * MaterialTextField. The caller owns the value and the focus state, which the class reads but
 * never stores. Text passes through filterInput both when it is displayed and when it is sent back
 * to the caller, so characters the filter drops are never shown or forwarded.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.ui.compose.common.HuiFocusProperties
import com.ibm.health.ui.compose.extensions.withDefaultBehaviorOnDone

/**
 * Because it implements a composable function type, an instance can be passed or called wherever a
 * composable lambda with no arguments is expected.
 */
internal class HuiTextFieldContent(
    private val keyboardActions: KeyboardActions,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val maxLines: Int,
    private val keyboardOptions: KeyboardOptions,
    private val huiFocusProperties: MutableState<HuiFocusProperties?>,
    private val showClearable: Boolean,
    private val clearButtonHasFocus: Boolean,
    private val clearButtonFocusRequester: FocusRequester,
    private val focusRequester: FocusRequester,
    private val isFocused: State<Boolean>,
    private val parentTestTag: String,
    private val testTag: String,
    private val clearLabel: String,
    private val clearable: Boolean,
    private val onClear: () -> Unit,
    private val filterInput: (String) -> String,
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val label: String,
    private val showLabel: Boolean,
    private val helperLabel: AccessibilityText?,
    private val placeholder: @Composable () -> Unit,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val clearButtonLabel: String,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val isError: Boolean,
    private val isOptional: Boolean,
    private val visualTransformation: VisualTransformation,
    private val minLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val clearButtonInteractionSource: MutableInteractionSource,
    private val hideDefaultErrorAndClearIcon: Boolean,
    private val shape: CornerBasedShape
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The runner is rebuilt on each recomposition from the current keyboard actions, focus
        // manager and keyboard controller, and is used only by the modifier chain below.
        val actionRunner = KeyboardActionRunner(keyboardActions, focusManager, keyboardController)

        // The coroutine scope comes from rememberCoroutineScope, so it lives as long as this call
        // stays in the composition.
        val modifier = Modifier.inputModifiers(
            maxLines = maxLines,
            keyboardActionRunner = actionRunner,
            keyboardOptions = keyboardOptions,
            huiFocusProperties = huiFocusProperties,
            focusManager = focusManager,
            showClearable = showClearable,
            keyboardController = keyboardController,
            scope = rememberCoroutineScope(),
            clearButtonHasFocus = clearButtonHasFocus,
            clearButtonFocusRequester = clearButtonFocusRequester,
            focusRequester = focusRequester,
            isFocused = isFocused,
            parentTestTag = parentTestTag,
            testTag = testTag,
            clearLabel = clearLabel,
            clearable = clearable,
            onClear = onClear
        )

        // The keys make the callback rebuild whenever the filter, the current value or the
        // callback changes, so the comparison below always checks against the latest value.
        val updateValue: (TextFieldValue) -> Unit = remember(filterInput, value, onValueChange) {
            { input: TextFieldValue ->
                val filtered = filterInput(input.text)
                // The current text is compared with the filtered text, not the raw input. For
                // example, if the filter drops letters, the value is "12" and the input is "12a"
                // with the same selection and composition, nothing is forwarded. A change to the
                // selection or composition alone is still forwarded.
                if (value.text != filtered ||
                    value.selection != input.selection ||
                    value.composition != input.composition
                ) {
                    onValueChange(input.copy(text = filtered))
                }
            }
        }

        // With a Unit key this effect runs only once, when the field enters the composition. It
        // always calls onValueChange, even when the filter removes nothing.
        LaunchedEffect(Unit) {
            // This will filter out disallowed chars
            onValueChange(value.copy(text = filterInput(value.text)))
        }

        // The displayed value is filtered again here, so disallowed text stays hidden even before
        // the caller's state catches up. The keyboard actions are wrapped by
        // withDefaultBehaviorOnDone, using the same controller and focus manager.
        MaterialTextField(
            value = value.copy(text = filterInput(value.text)),
            onValueChange = updateValue,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            showLabel = showLabel,
            helperLabel = helperLabel,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            onClear = onClear,
            clearButtonLabel = clearButtonLabel,
            trailingIcon = trailingIcon,
            isError = isError,
            isOptional = isOptional,
            keyboardOptions = keyboardOptions.minimalDefaultSettings(),
            keyboardActions = keyboardActions.withDefaultBehaviorOnDone(
                controller = keyboardController,
                focusManager = focusManager
            ),
            visualTransformation = visualTransformation,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
            clearButtonFocusRequester = clearButtonFocusRequester,
            clearButtonInteractionSource = clearButtonInteractionSource,
            isFocused = isFocused.value,
            showClearable = showClearable,
            hideDefaultErrorAndClearIcon = hideDefaultErrorAndClearIcon,
            shape = shape
        )
    }
}
