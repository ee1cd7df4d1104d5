/*
 * Wraps screen content that may lie behind an overlay. While isHidden is true, the content is
 * removed from accessibility, made unfocusable and given a substitute input mode manager. While it
 * is false, the content renders as usual.
 */
package com.ibm.health.common.navigation.android.compose.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import com.ibm.health.ui.compose.utils.HuiInputModeManager

@Composable
public fun OverlayContentBehind(isHidden: Boolean, content: @Composable () -> Unit) {
    val modifier =
        if (isHidden) {
            // clearAndSetSemantics drops every descendant's semantics so screen readers skip the
            // covered screen, and canFocus = false keeps focus from moving into it.
            Modifier.clearAndSetSemantics { invisibleToUser() }.focusProperties { canFocus = false }
        } else {
            Modifier
        }
    Box(modifier = modifier) {
        val inputManager = LocalInputModeManager.current
        // This is remembered so the Touch value survives recomposition, and it is the mode state
        // handed to the substitute manager.
        val useTouchMode = remember {
            mutableStateOf(InputMode.Touch)
        }
        val hiddenInputManager = HuiInputModeManager(inputManager, useTouchMode)
        // Override InputModeManager to disallow focus of elements in the underlying screen while it is hidden
        val newInputManager = if (isHidden) hiddenInputManager else null

        // When not hidden, the fallback re-provides the manager already read above, so descendants
        // see no change.
        CompositionLocalProvider(LocalInputModeManager provides (newInputManager ?: LocalInputModeManager.current)) {
            content()
        }
    }
}
