package com.ibm.health.ui.compose.extensions

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Extension function to set default behavior on ime action done.
 * @param controller software keyboard controller
 */
fun KeyboardActions.withDefaultBehaviorOnDone(
    controller: SoftwareKeyboardController?,
    focusManager: FocusManager? = null
): KeyboardActions = if (onDone == null) {
    // Only a missing onDone is filled in; the other actions are carried over unchanged so their
    // handlers keep working.
    KeyboardActions(
        onDone = {
            controller?.hide()
            focusManager?.clearFocus()
        },
        onGo = onGo,
        onNext = onNext,
        onPrevious = onPrevious,
        onSearch = onSearch,
        onSend = onSend
    )
} else {
    // An existing onDone is kept as it is, without hiding the keyboard or clearing focus.
    this
}
