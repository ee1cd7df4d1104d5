/*
 * Clears SSO storage after ten minutes without user interaction. A state flow holds the next
 * timeout instant. Each interaction moves it ten minutes ahead, and mapLatest restarts the wait so
 * only the newest deadline can fire.
 */
package com.ibm.health.ehealthid.core.sso

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SsoAppInactivityHandler(
    private val ssoStorage: EHealthIdSsoStorage,
    private val userInteractionFlow: Flow<Unit>,
    private val scope: CoroutineScope
) {
    /**
     * Although lazy, it is read first in init, so the first deadline is ten minutes after
     * construction.
     */
    private val timeOutAt: MutableStateFlow<Instant> by lazy {
        MutableStateFlow(clock.now() + maxInactivityDuration)
    }

    private companion object {
        val maxInactivityDuration = 10.toDuration(DurationUnit.MINUTES)
        val clock: Clock = Clock.System
    }

    init {
        // Clears the SSO storage once the current timeout is reached; a new timeout cancels the pending wait.
        timeOutAt
            .mapLatest { targetTimeOutAt ->
                val currentTime = clock.now()
                // This is negative once the deadline has passed (for example -500 ms), so it is
                // clamped to 0 and clearing runs at once.
                val duration = currentTime
                    .until(targetTimeOutAt, DateTimeUnit.MILLISECOND)
                    .coerceAtLeast(0)
                delay(duration)
                // Storage is cleared once per deadline, and nothing clears it again until an
                // interaction sets a new deadline.
                ssoStorage.clearAll()

                targetTimeOutAt
            }
            .launchIn(scope)

        userInteractionFlow
            .onEach { timeOutAt.value = clock.now() + maxInactivityDuration }
            .launchIn(scope)
    }
}
