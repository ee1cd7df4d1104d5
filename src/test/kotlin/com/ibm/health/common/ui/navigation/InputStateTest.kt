package com.ibm.health.common.ui.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_required
import uistrings.com.ibm.health.common.ui.hui_common_error_input_format

class InputStateTest {
    private val tooShort = CommonUiStringId.hui_common_error_input_format
    private val required = CommonUiStringId.hui_common_error_input_required

    @Test
    fun errorsStayHiddenWhileTypingAndFollowTheInputAfterwards() {
        val state = InputState { value -> if (value.length < 3) tooShort else null }
        state.onFocus()
        state.input.value = "ab"
        assertNull(state.inputError.value)
        state.onUnfocus()
        assertEquals(tooShort, state.inputError.value)
        state.input.value = "abcd"
        assertTrue(state.isValid.value)
        state.overrideInputError.value = required
        assertEquals(required, state.inputError.value)
    }

    @Test
    fun submittingAnEmptyRequiredInputShowsTheRequiredError() {
        val state = InputState()
        assertNull(state.inputError.value)
        assertEquals(required, state.validate(submission = true))
        assertEquals(required, state.inputError.value)
    }
}
