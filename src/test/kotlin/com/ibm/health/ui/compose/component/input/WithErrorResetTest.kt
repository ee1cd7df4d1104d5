/*
 * Checks InputState.WithErrorReset: while the outside flow is true the block returns an error that
 * becomes inputError, and a user edit after focus calls reset, which here sets the flow to false
 * and so clears the error.
 */
package com.ibm.health.ui.compose.component.input

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.InputState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_format

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WithErrorResetTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun outsideErrorShowsOnTheInputUntilTheUserChangesItThenTheOutsideFlagIsReset() {
        val wrongFormat = MutableStateFlow(true)
        val error = CommonUiStringId.hui_common_error_input_format
        val state = InputState()
        compose.setContent {
            // get(wrongFormat) reads the flow inside the block, so the returned error follows its
            // value; reset is the callback that sets it to false.
            state.WithErrorReset(reset = { wrongFormat.value = false }) { if (get(wrongFormat)) error else null }
        }
        compose.waitForIdle()
        assertEquals(error, state.inputError.value)

        // Focus comes before the change, as in a user's own edit of the field.
        state.onFocus()
        state.input.value = "changed"
        compose.waitForIdle()
        assertFalse(wrongFormat.value)
        assertNull(state.inputError.value)
    }
}
