/*
 * Forwards a back press past its own callback to the dispatcher's next enabled handler.
 */
package com.ibm.health.ui.compose.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

internal class DefaultNextBackHandler(
    private val callback: OnBackPressedCallback,
    private val backDispatcher: OnBackPressedDispatcher
) : NextBackHandler {

    override fun triggerNext() {
        try {
            callback.isEnabled = false
            backDispatcher.onBackPressed()
        } finally {
            // Restored in finally so a throwing handler cannot leave interception switched off.
            callback.isEnabled = true
        }
    }
}
