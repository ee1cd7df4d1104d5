/*
 * Checks HuiTextField together with InputState: typed text passes through the filter into
 * state.input, an error set on the state shows as error semantics on the field, and supporting
 * text is rendered. The last test calls DividerOffsetMapping directly, with no composition.
 */
package com.ibm.health.ui.compose.component.input

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_format

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiTextFieldStateTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun typedTextIsFilteredIntoTheStateAndTheStateErrorMarksTheField() {
        val state = InputState()
        compose.setContent {
            HuiPreviewTheme {
                // The filter keeps only digits, so typing "a1b2" leaves "12" in the state.
                HuiTextField(state = state, testTag = "digits", label = "Digits", filter = { it.filter(Char::isDigit) })
            }
        }
        // The field is found by its set-text action rather than by tag or label.
        compose.onNode(hasSetTextAction()).performTextInput("a1b2")
        compose.runOnIdle { assertEquals("12", state.input.value) }

        // Setting overrideInputError from outside, without any typing, is enough for the field to
        // carry the Error semantics key.
        state.overrideInputError.value = CommonUiStringId.hui_common_error_input_format
        compose.onNode(hasSetTextAction()).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
    }

    @Test
    fun supportingTextIsShownBelowTheField() {
        compose.setContent {
            HuiPreviewTheme {
                HuiTextField(state = InputState(), testTag = "name", label = "Name", supportingText = { HuiText("Up to 20 letters") })
            }
        }
        compose.onNodeWithText("Up to 20 letters").assertExists()
    }

    /**
     * With dividers at 1 and 3, the transformed offset 2 maps back to original offset 2, the end
     * of the two typed digits.
     */
    @Test
    fun aTapJustBeforeADateDividerKeepsTheCursorAfterTheTypedDigits() {
        // "01" shows as "01.", so offset 2 sits between the digits and the dot.
        assertEquals(2, DividerOffsetMapping(listOf(1, 3)).transformedToOriginal(2))
    }
}
