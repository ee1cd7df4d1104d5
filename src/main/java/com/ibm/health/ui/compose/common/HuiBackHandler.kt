package com.ibm.health.ui.compose.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ibm.health.ui.compose.utils.localIsScreenInFocus

/**
 * Intercepts back presses while enabled and the screen is in focus. The returned handler's
 * triggerNext passes a back press on past this callback.
 */
@Composable
fun huiBackHandler(
    enabled: Boolean = true,
    onBack: (backCallback: NextBackHandler) -> Unit
): NextBackHandler {
    // Back events are only intercepted while the screen is in focus.
    val isEnabled = enabled && localIsScreenInFocus.current

    // Safely update the current `onBack` lambda when a new one is provided
    val currentOnBack by rememberUpdatedState(onBack)

    val currentOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")

    val backDispatcher = currentOnBackPressedDispatcherOwner.onBackPressedDispatcher

    // Remember in Composition a back callback that calls the `onBack` lambda
    val backCallback = remember {
        // Created once, so its starting state comes from the first composition. Later changes
        // arrive through the SideEffect below, and the newest onBack is read through
        // currentOnBack.
        object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                currentOnBack(
                    DefaultNextBackHandler(
                        callback = this,
                        backDispatcher = backDispatcher
                    )
                )
            }
        }
    }

    // On every successful composition, update the callback with the `enabled` value
    // to tell `backCallback` whether back events should be intercepted or not
    SideEffect {
        backCallback.isEnabled = isEnabled
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // When `lifecycleOwner` or `backDispatcher` change such as when it's invoked for different
    // screens within a Navigation host, remove and re-register the callback.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Tying the callback to the lifecycle owner means the dispatcher calls it only while that
        // lifecycle is at least started. Removing it on dispose prevents a second registration
        // when the keys change.
        backDispatcher.addCallback(lifecycleOwner, backCallback)

        onDispose {
            backCallback.remove()
        }
    }

    // A new wrapper on each composition, always around the same remembered callback.
    return DefaultNextBackHandler(backCallback, backDispatcher)
}
