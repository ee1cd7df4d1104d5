package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.focus.FocusRequester
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.InternalUiInputState

/**
 * The UI side of an [InputState] bound to a text field: focusing the state focuses the field.
 */
internal class HuiInternalUiInputState(val focusRequester: FocusRequester) : InternalUiInputState {
    override fun requestFocus() {
        focusRequester.requestFocus()
    }
}

/**
 * The focus requester of the field this state was last bound to, if any.
 */
internal val InputState.focusRequester: FocusRequester?
    get() = (internalUiState as? HuiInternalUiInputState)?.focusRequester
