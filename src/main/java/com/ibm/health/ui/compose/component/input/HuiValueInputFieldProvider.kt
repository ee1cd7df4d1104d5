package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString

/** Preview parameter provider for [HuiValueInputField]. */
class HuiValueInputFieldProvider : PreviewParameterProvider<InputState> {
    /** Preview parameter values for [HuiValueInputField]. */
    override val values: Sequence<InputState> = sequenceOf(
        // Default
        InputState(""),
        // Single line
        InputState("single line"),
        // Multi line
        InputState("multi\nline"),
        // Error text visible
        InputState("error").apply { overrideInputError.value = UiString.Raw("Custom error") },
    )
}
