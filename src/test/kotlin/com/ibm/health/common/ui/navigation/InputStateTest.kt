/*
 * Checks InputState's error display and InputForm's change flag. An error stays hidden while the
 * field is focused and appears on unfocus. After that the error follows each new value, and an
 * override replaces the validator's result. For forms, a collector on another dispatcher observes
 * the flag turn true on edit and false again once recordSnapshot takes the current values as the
 * baseline.
 */
package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_required
import uistrings.com.ibm.health.common.ui.hui_common_error_input_format

class InputStateTest {
    /**
     * The format message stands for "too short" in these tests.
     */
    private val tooShort = CommonUiStringId.hui_common_error_input_format
    private val required = CommonUiStringId.hui_common_error_input_required

    @Test
    fun errorsStayHiddenWhileTypingAndFollowTheInputAfterwards() {
        // The validator returns a message id for an invalid value, and null when the value is
        // valid.
        val state = InputState { value -> if (value.length < 3) tooShort else null }
        state.onFocus()
        state.input.value = "ab"
        // While focused, the invalid "ab" shows no error yet.
        assertNull(state.inputError.value)
        state.onUnfocus()
        assertEquals(tooShort, state.inputError.value)
        // Once the field has been unfocused, errors track each new value without another focus
        // change.
        state.input.value = "abcd"
        assertTrue(state.isValid.value)
        // A set override takes precedence over whatever the validator returns.
        state.overrideInputError.value = required
        assertEquals(required, state.inputError.value)
    }

    @Test
    fun submittingAnEmptyRequiredInputShowsTheRequiredError() {
        // A default InputState treats an empty value as missing but shows nothing before a
        // submission.
        val state = InputState()
        assertNull(state.inputError.value)
        // validate(submission = true) both returns the error and makes it visible in inputError.
        assertEquals(required, state.validate(submission = true))
        assertEquals(required, state.inputError.value)
    }

    @Test
    fun aFormShownAsChangedIsUnchangedAgainOnceItsValuesAreRecorded() = runBlocking {
        val name = InputState()
        val form = InputForm(listOf(name))
        // what a screen that collects the flag shows
        val shown = MutableStateFlow<Boolean?>(null)
        val screen = launch(Dispatchers.Default) { form.hasAnyEverBeenChanged.collect { shown.value = it } }
        // Each wait is bounded, so a missing emission fails the test instead of hanging it.
        withTimeout(5000) { shown.first { it == false } }
        name.input.value = "Erika"
        withTimeout(5000) { shown.first { it == true } }
        // recordSnapshot makes "Erika" the new baseline, so the flag goes back to false without
        // the input being reverted.
        form.recordSnapshot()
        withTimeout(5000) { shown.first { it == false } }
        // The collector never completes by itself, and runBlocking would wait for it forever.
        screen.cancel()
    }
}
