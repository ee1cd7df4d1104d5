/*
 * Delays accessibility announcements on the owner's lifecycle scope and replaces any announcement
 * still pending. An announcement is dropped if the lifecycle is below STARTED when the delay ends.
 */
package com.ibm.health.ui.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface DebouncedAccessibilityAnnouncerMixin : LifecycleOwner {
    val view: View?

    fun cancelPendingAnnouncement() = job?.cancel()

    fun announce(message: String, millis: Long) {
        cancelPendingAnnouncement()
        job = lifecycleScope.launch {
            delay(millis)
            if (isAppInForeground()) {
                view?.announceForAccessibility(message)
            }
        }
    }

    private fun isAppInForeground(): Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    companion object {
        // This companion state is shared by every implementer, so an announce from one owner
        // cancels another owner's pending announcement.
        private var job: Job? = null
    }
}
