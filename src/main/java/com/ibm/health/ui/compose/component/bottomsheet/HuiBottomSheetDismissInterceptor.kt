package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * A CompositionLocal holding the current [HuiBottomSheetDismissCallbackRegistry], or null when
 * none has been provided.
 */
public val LocalHuiBottomSheetDismissCallbackRegistry:
    ProvidableCompositionLocal<HuiBottomSheetDismissCallbackRegistry?> =
    staticCompositionLocalOf<HuiBottomSheetDismissCallbackRegistry?> { null }

/**
 * Registers a callback invoking the latest [onDismiss] with the current
 * [HuiBottomSheetDismissCallbackRegistry] while this is in composition. Does nothing when no
 * registry is provided.
 */
@Composable
public fun HuiBottomSheetDismissHandler(onDismiss: () -> Unit) {
    val callbackRegistry = LocalHuiBottomSheetDismissCallbackRegistry.current ?: return

    // The remembered callback reads the newest onDismiss, so recomposition with a new lambda needs
    // no re-registration.
    val currentOnDismiss = rememberUpdatedState(onDismiss)

    // One stable instance per composition, so unregister removes exactly what register added.
    val callback = remember {
        object : HuiBottomSheetDismissCallback {
            override fun onDismiss() = currentOnDismiss.value()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A changed key unregisters from the old registry before registering again, which also moves
    // this handler to the end of the list and so to top priority.
    DisposableEffect(lifecycleOwner, callbackRegistry) {
        callbackRegistry.register(callback)
        onDispose { callbackRegistry.unregister(callback) }
    }
}
