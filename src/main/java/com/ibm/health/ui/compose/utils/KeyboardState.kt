/*
 * Exposes whether the IME is showing as Compose state, recomputed from the root window insets on
 * every global layout of the hosting view.
 */
package com.ibm.health.ui.compose.utils

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun keyboardVisibilityAsState(): State<Keyboard> {
    // Stays Closed until the first layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    // Keyed on the view, so a new view disposes the old listener before a new one is added.
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)

            // Missing insets, as when the view is not attached, count as Closed.
            keyboardState.value = if (insets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}
