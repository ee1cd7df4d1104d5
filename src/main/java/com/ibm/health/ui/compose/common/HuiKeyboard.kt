/*
 * Adds keyboard handling to Compose modifiers: PageUp and PageDown scroll a ScrollState or
 * LazyListState with animation, left and right arrows move focus, and one chosen key runs a
 * callback. The two public page modifiers call a shared private composable inside composed, so it
 * can read composition locals and keep a coroutine scope. Focus and single-key handlers act on key
 * release but consume both press and release of their keys.
 */
package com.ibm.health.ui.compose.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.launch

/**
 * Both overloads differ only in which state's animateScrollBy receives the signed pixel amount.
 */
fun Modifier.huiKeyPageUpDown(
    state: ScrollState,
    amount: Float? = null,
): Modifier = composed { huiKeyPageUpDown(amount) { state.animateScrollBy(it) } }

fun Modifier.huiKeyPageUpDown(
    state: LazyListState,
    amount: Float? = null,
): Modifier = composed { huiKeyPageUpDown(amount) { state.animateScrollBy(it) } }

// Scrolls by half of the window height unless an explicit amount is given.
@Composable
private fun Modifier.huiKeyPageUpDown(
    scrollAmount: Float? = null,
    scroller: suspend (Float) -> Unit,
): Modifier {
    // Scrolls are launched here because animateScrollBy suspends and the key callback does not.
    val coroutineScope = rememberCoroutineScope()
    val height = LocalWindowInfo.current.containerSize.height
    // Height is in pixels, so a 1600 px window gives 800 px: PageDown scrolls by 800 and PageUp by
    // -800.
    val scroll = scrollAmount ?: (height / 2f)
    return onKeyEvent { keyEvent ->
        if (keyEvent.isActionUp) {
            return@onKeyEvent false
        }
        when (keyEvent.key) {
            Key.PageUp -> {
                coroutineScope.launch { scroller.invoke(-scroll) }
                true
            }
            Key.PageDown -> {
                coroutineScope.launch { coroutineScope.launch { scroller.invoke(scroll) } }
                true
            }
            else -> false
        }
    }
}

fun Modifier.huiArrowKeysForFocus(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    onKeyEvent { keyEvent ->
        when (keyEvent.key) {
            Key.DirectionRight -> {
                // The key down is consumed too, so no other handler sees either half of the arrow
                // press.
                if (keyEvent.isActionUp) {
                    focusManager.moveFocus(FocusDirection.Next)
                }
                true
            }
            Key.DirectionLeft -> {
                if (keyEvent.isActionUp) {
                    focusManager.moveFocus(FocusDirection.Previous)
                }
                true
            }
            else -> false
        }
    }
}

fun Modifier.onKeyPressed(key: Key, onKeyPressed: (event: KeyEvent) -> Unit) = onKeyEvent { event ->
    if (event.key == key) {
        if (event.isActionUp) {
            onKeyPressed(event)
        }
        // consume all of the matching keys
        true
    } else {
        // don't consume keys that don't match
        false
    }
}

val KeyEvent.isActionUp: Boolean
    get() = nativeKeyEvent.action == android.view.KeyEvent.ACTION_UP
val KeyEvent.isActionDown: Boolean
    get() = nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN
