/*
 * Debounces accessibility announcements: each call cancels any pending one and starts a coroutine
 * in the given scope that waits, then speaks the message through the view.
 */
package com.ibm.health.ui.compose.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ComposeDebouncedAccessibilityAnnouncer(
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val view: View
) {
    private var job: Job? = null

    /**
     * Announces text after a delay.
     * @param millis: Amount of delay time
     */
    fun announce(message: String, millis: Long = 2000L) {
        job?.cancel()
        job = scope.launch {
            delay(millis)
            // Checked after the delay, so a message queued before the screen stops is dropped.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                view.announceForAccessibility(message)
            }
        }
    }
}
