package com.ibm.health.ui.compose.component.bottomsheet

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue

public class HuiBottomSheetDismissCallbackRegistry {
    private val callbacks = mutableListOf<HuiBottomSheetDismissCallback>()

    /**
     * Finds the last [HuiBottomSheetDismissCallback] that was added. The last callback is
     * invoked, and this method will return [Abort]. If no callback is registered, [Continue] is
     * returned.
     */
    public fun onDismiss(): Abortable {
        // Only the most recently registered callback runs; earlier ones stay shadowed until the
        // later ones unregister, giving the innermost handler priority.
        return if (callbacks.isNotEmpty()) {
            callbacks.last().onDismiss()
            Abort
        } else {
            Continue
        }
    }

    public fun register(callback: HuiBottomSheetDismissCallback) {
        callbacks.add(callback)
    }

    public fun unregister(callback: HuiBottomSheetDismissCallback) {
        // remove drops only the first equal entry, so a callback registered twice needs two
        // unregisters.
        callbacks.remove(callback)
    }
}
