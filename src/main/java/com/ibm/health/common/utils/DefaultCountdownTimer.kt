/*
 * Counts down to a deadline in whole seconds and publishes the remaining seconds and the deadline
 * as state flows. It emits on finished once the count reaches zero. Both start overloads end in
 * the seconds form. That form cancels any earlier countdown, sets the deadline from the clock and
 * suspends until the new countdown ends. cancel clears both flows.
 */
package com.ibm.health.common.utils

import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

private class DefaultCountdownTimer(
    private val clock: Clock,
) : CountdownTimer {
    private val _finished = MutableSharedFlow<Unit>()
    override val finished: SharedFlow<Unit> = _finished.asSharedFlow()

    private val _remainingSeconds = MutableStateFlow<Long?>(null)
    override val remainingSeconds: StateFlow<Long?> = _remainingSeconds

    private val _timeoutAt = MutableStateFlow<Instant?>(null)
    override val timeoutAt: StateFlow<Instant?> = _timeoutAt

    /**
     * Starts as an idle Job, so start and cancel can cancel it before any countdown has run.
     */
    private var deferred: Job = Job()

    override suspend fun start(
        seconds: Long,
    ) {
        deferred.cancel()

        _remainingSeconds.value = seconds

        _timeoutAt.value = calculateTimeout(seconds)

        countDown()
    }

    override suspend fun start(
        instant: Instant,
    ) {
        val remainingMilliseconds = instant.toEpochMilliseconds() - clock.now()
            .toEpochMilliseconds()
        // Rounds up, so 1500 ms left becomes 2 seconds. A past instant gives zero or less, which
        // skips the loop and emits finished at once.
        val remainingSeconds = ceil(remainingMilliseconds / 1000.0).toLong()

        start(remainingSeconds)
    }

    override fun cancel() {
        deferred.cancel()

        _remainingSeconds.value = null
        _timeoutAt.value = null
    }

    private suspend fun countDown() {
        try {
            coroutineScope {
                deferred = async {
                    // Tick once per second, recomputing the remaining time from the timeout
                    while ((_remainingSeconds.value ?: 0) > 0) {
                        delay(1000)
                        val timeout = timeoutAt.value ?: break
                        val remainingMilliseconds = (timeout - clock.now()).inWholeMilliseconds
                        // Clamped so a tick landing after the deadline ends the loop at 0, not a
                        // negative count.
                        _remainingSeconds.value = ceil(remainingMilliseconds / 1000.0).toLong().coerceAtLeast(0)
                    }
                    _finished.emit(Unit)
                }
            }
        } catch (e: Throwable) {
            // Runs when the countdown fails or the calling coroutine is cancelled, and clears both
            // flows before rethrowing.
            _remainingSeconds.value = null
            _timeoutAt.value = null

            throw e
        }
    }

    private fun calculateTimeout(
        seconds: Long,
    ): Instant = clock.now()
        .plus(
            seconds.toDuration(
                DurationUnit.SECONDS,
            ),
        )
}
