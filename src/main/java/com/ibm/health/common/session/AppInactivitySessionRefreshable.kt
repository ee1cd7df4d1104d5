/*
 * Tracks an inactivity deadline in timeOutAt. A lifecycle collector, launched on scope at
 * construction, sets the deadline three minutes ahead whenever the app goes to the background, and
 * onInteraction pushes it twenty minutes ahead. reset clears the deadline and dispose stops the
 * collector, while the two refresh hooks do nothing.
 */
package com.ibm.health.common.session

import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Handles application state inactivity sessions.
 */
abstract class AppInactivitySessionRefreshable : SessionRefreshable() {

    override val priority = SessionRefreshable.Priority.Inactivity
    override val supportsRefresh = false
    val scope = MainScope() + CoroutineName("AppInactivityRefreshable")

    open val maxBackgroundDuration: Duration = 3.toDuration(DurationUnit.MINUTES)
    open val maxInactivityDuration: Duration = 20.toDuration(DurationUnit.MINUTES)

    override val timeOutAt = MutableStateFlow<Instant?>(null)

    init {
        AppLifecycleStateFlow()
            .onEach {
                when (it) {
                    AppLifecycleState.Foreground -> {}
                    // This overwrites any deadline, even an expired one. Returning to the
                    // foreground leaves it unchanged, so it holds until an interaction replaces
                    // it.
                    AppLifecycleState.Background -> timeOutAt.value = Clock.System.now() + maxBackgroundDuration
                }
            }.launchIn(scope)
    }

    fun onInteraction() = updateTimeoutIfNotExpired(Clock.System.now() + maxInactivityDuration)

    fun reset() {
        timeOutAt.value = null
    }

    private fun updateTimeoutIfNotExpired(newTimeout: Instant?) {
        val currentTimeout = timeOutAt.value
        // An expired deadline is never extended, and null counts as not expired. For example,
        // going to the background at minute 0 gives minute 3; an interaction at minute 2 moves it
        // to minute 22, but one at minute 4 leaves it at 3.
        if (currentTimeout == null || Clock.System.now() < currentTimeout) {
            timeOutAt.value = newTimeout
        }
    }

    override suspend fun beforeReAuth() { }

    override suspend fun refreshSession() { }

    open fun dispose() {
        scope.cancel()
    }
}
