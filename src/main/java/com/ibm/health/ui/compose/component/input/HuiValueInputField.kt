package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.ibmhealth_ui_common.R

/**
 * Composable for a text field that the user can click on to get additional value input widget.
 *
 * This is useful for multi-line input text, which would not fit nicely in the given sized bar.
 *
 * The value shown to the user is the current one of the [InputState] and its error is exposed
 * to accessibility services.
 *
 * @param modifier additional [Modifier] to be passed to the Composable
 * @param maxLines Maximum number of lines shown by the text field, uses 1 by default
 * @param label label of the text field
 * @param state [InputState] used for displaying inputted value, optionality and custom error message
 * @param testTag test tag of the clickable field
 * @param onClick [Unit] callback that is called after click
 */
@Composable
fun HuiValueInputField(
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    label: String,
    state: InputState,
    testTag: String,
    onClick: () -> Unit
) {
    // A blank or whitespace-only input is replaced by the no-input text, so the field never
    // announces an empty value.
    val inputted = state.input.collectAsState().value.takeIfNotBlank() ?: stringResource(R.string.hui_no_input_a11y)
    val mandatory = if (!state.isOptional) stringResource(R.string.hui_mandatory_info_a11y) else ""
    // A null error becomes "", which the semantics block then skips.
    val error = state.inputError.collectAsState().value?.stringResource() ?: ""
    // Shared by the clickable box, the text field and the tap detector
    val interactionSource = rememberInteractionSource()

    // This outer box carries the only semantics, test tag and click handling for the whole field;
    // the inner text field has its semantics cleared.
    Box(
        modifier = modifier
            .semantics {
                // Built from three parts: label, input, and the mandatory hint, which is empty for
                // optional fields. A non-blank input "abc" on a mandatory field reads as the
                // label, then "abc", then the mandatory text.
                contentDescription = "$label $inputted $mandatory"
                // Set only for a non-blank message, because any error() call marks the node as
                // invalid to accessibility services.
                error.takeIfNotBlank()?.let { error(it) }
            }
            .huiTestTag(testTag)
            .huiClickable(interactionSource = interactionSource, onClick = onClick)
    ) {
        // Remove all accessibility information, or the label and input would be read twice
        HuiTextField(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .focusProperties { canFocus = false },
            enabled = false,
            onValueChange = {},
            testTag = "input_$label",
            label = label,
            trailingIcon = {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            },
            maxLines = maxLines,
            interactionSource = interactionSource,
        )
        // Extra box covering the whole text field to capture touches
        // This is because the text field inside might not capture touches (due to not being clickable / focusable)
        Box(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(onClick) {
                    // The press is mirrored into the shared interaction source so the disabled
                    // text field still shows pressed feedback; Release is emitted whenever
                    // tryAwaitRelease returns.
                    detectTapGestures(
                        onPress = {
                            val press = PressInteraction.Press(it)
                            interactionSource.emit(press)
                            tryAwaitRelease()
                            interactionSource.emit(PressInteraction.Release(press))
                        },
                        onTap = { onClick() }
                    )
                }
        )
    }
}

/** Preview for [HuiValueInputField]. */
@Composable
fun HuiValueInputField_Preview(
    @PreviewParameter(HuiValueInputFieldProvider::class) value: InputState
) {
    HuiPreviewTheme {
        // Uses the default maxLines of 1, so the multi-line sample shows a single line.
        HuiValueInputField(
            modifier = Modifier,
            onClick = {},
            label = "label",
            testTag = "test",
            state = value,
        )
    }
}
