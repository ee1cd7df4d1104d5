/*
 * Replaces the input mode manager for its content with a HuiInputModeManager, built from the
 * inherited manager and an input-mode state. That state is derived from the host view's touch
 * mode. It is created once per composition and updated by view listeners on attach, detach and
 * touch-mode changes.
 */
package com.ibm.health.ui.compose.utils

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalView

@Composable
fun ProvideInputMode(content: @Composable () -> Unit) {
    val view = LocalView.current
    val inputModeManager = LocalInputModeManager.current
    // remember makes the listeners register once rather than on every recomposition.
    val inputMode = remember { view.inputModeAsState() }
    CompositionLocalProvider(
        LocalInputModeManager provides HuiInputModeManager(inputModeManager, inputMode),
        content = content
    )
}

private fun View.inputModeAsState(): State<InputMode> {
    // Touch mode maps to Touch and anything else to Keyboard, and each listener below applies the
    // same rule.
    val state = mutableStateOf(if (isInTouchMode) InputMode.Touch else InputMode.Keyboard)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            state.value = if (isInTouchMode) InputMode.Touch else InputMode.Keyboard
        }

        override fun onViewDetachedFromWindow(v: View) {
            state.value = if (isInTouchMode) InputMode.Touch else InputMode.Keyboard
        }

    })
    viewTreeObserver.addOnTouchModeChangeListener { inTouchMode ->
        state.value = if (inTouchMode) InputMode.Touch else InputMode.Keyboard
    }
    return state
}
