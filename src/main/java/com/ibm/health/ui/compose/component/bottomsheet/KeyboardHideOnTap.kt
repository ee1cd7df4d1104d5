package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the keyboard when the user taps or clicks on the screen.
 */
internal class KeyboardHideOnTap(private val keyboard: SoftwareKeyboardController?) {

    /**
     * Waits for the first press only, seen in the Main pass; the press is not consumed, so
     * children still get it.
     */
    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown(pass = PointerEventPass.Main)
        // Does nothing when no keyboard controller is available.
        keyboard?.hide()
    }

}
