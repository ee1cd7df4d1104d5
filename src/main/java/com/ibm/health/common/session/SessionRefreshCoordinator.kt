package com.ibm.health.common.session

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import com.ibm.health.common.logging.Lumber
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until
import timber.log.Timber

/**
 * The SessionRefreshCoordinator coordinates session refresh and re-authentication between all registered
 * [SessionRefreshable]s.
 *
 * A [SessionRefreshable] provides the coordinator with the following functionalities:
 *
 * 1) Providing a time out when the current session expires and re-authentication is needed.
 * 2) Refreshing the current user session, if supported.
 * 3) Re-authenticating the user.
 *
 * Shortly before the timeout the session is refreshed (in the foreground). Once the timeout is reached,
 * the coordinator waits for the foreground and calls reAuth() on the most relevant [SessionRefreshable].
 * When the app comes back to the foreground with an already expired session, re-authentication is triggered as well.
 */
public open class SessionRefreshCoordinator(
    private val scope: CoroutineScope,
    private val awaitForeground: suspend () -> Unit,
    private val clock: Clock,
) {

    private var lastReauth: Instant? = null

    private val refreshables = MutableStateFlow<List<SessionRefreshable>>(emptyList())
    /**
     * Serializes doReauth between the timer flow and the foreground listener. Also guards
     * lastReauth.
     */
    private val refreshMutex = Mutex()

    // Find the next timeout where we have to re-authenticate the user
    internal val nextTimeout = derived {
        val candidates = get(refreshables)
            .mapNotNull { refreshable ->
                get(refreshable.timeOutAt)
                    ?.let { refreshable to it }
            }

        val (refreshable, timeOutAt) = candidates
            .minByOrNull { (_, timeOutAt) -> timeOutAt }
            ?: return@derived null

        candidates
            .fold(refreshable to timeOutAt) { acc, (subRefreshable, subTimeOutAt) ->
                val (currentRefreshable, currentTimeOutAt) = acc

                // Check if we have to give precedence to another session with a higher priority
                if (subRefreshable.priority.ordinal > currentRefreshable.priority.ordinal &&
                    subTimeOutAt < currentTimeOutAt + 3.minutes)
                    // The earlier timeout is kept while the higher-priority refreshable takes
                    // over. Example: low-priority A expires at 10:00 and high-priority B at 10:02,
                    // so the result is (B, 10:00). The window stays measured from the earliest
                    // timeout.
                    subRefreshable to currentTimeOutAt
                else
                    acc
            }
    }

    init {
        // Calculate next relevant auth timeout and process it until a foreground is reached if necessary
        nextTimeout
            .mapLatest { nextTimeoutValue ->
                if (nextTimeoutValue != null) {
                    // mapLatest cancels these waits whenever registrations or timeouts change. If
                    // a refresh moves timeOutAt, the new value restarts this block instead of
                    // reaching reauth. Example: timeout in 5 min means a 3 min wait, then a
                    // refresh, then a wait until expiry. With under 2 min left the refresh starts
                    // at once.
                    val (refreshable, timeOutAt) = nextTimeoutValue

                    // Wait with refresh until relevant timeout is reached - minus internal handling delay
                    delay(
                        clock.now().until(timeOutAt, DateTimeUnit.MILLISECOND)
                            .minus(BEFORE_LOGOUT_FOR_INTERNAL_HANDLING_DURATION.inWholeMilliseconds)
                            .coerceAtLeast(0),
                    )

                    // Check whether the timeout is still ahead
                    if (clock.now() < timeOutAt) {
                        // Process session refresh - only if the refreshable supports it
                        if (refreshable.supportsRefresh) {
                            // Wait for foreground if necessary
                            awaitForeground()

                            // Check again whether it's expired now - foreground processing might have taken time...
                            if (timeOutAt > clock.now()) {
                                logDebug("ReAuth: refreshSession ${refreshable.name}")

                                // Only errors that isFatal() reports are rethrown. Other refresh
                                // failures are dropped and the expiry wait continues.
                                runCatching { refreshable.refreshSession() }
                                    .onFailure { throwable -> if (throwable.isFatal()) throw throwable }
                            }
                        }

                        // Wait until session is expired
                        delay(
                            clock.now().until(timeOutAt, DateTimeUnit.MILLISECOND)
                                .coerceAtLeast(0),
                        )
                    }

                    // we reached the point where reauth is necessary
                    logDebug("ReAuth: session expired. Session should be refreshed")
                    nextTimeoutValue
                } else {
                    logDebug("ReAuth: No session timeout found")
                    null
                }
            }
            // Process reauth impl if necessary
            .onEach {
                it?.second?.let { timeOutAt -> doReauth(timeOutAt, it.first) }
            }
            .launchIn(scope)

        // Register app-in-foreground listener to check, whether re-authentication is necessary
        AppLifecycleStateFlow()
            .onEach {
                if (it == AppLifecycleState.Foreground) {
                    logDebug("ReAuth: app in foreground. Check if authentication needed")
                    val current = findCurrentRefreshable() ?: return@onEach
                    // Only an already expired session triggers reauth here. Future timeouts are
                    // left to the timer flow.
                    val timeOutAt = current.timeOutAt.value?.takeIf { it < clock.now() } ?: return@onEach
                    doReauth(timeOutAt, current)
                }
            }
            .launchIn(scope)
    }

    public fun register(sessionRefreshable: SessionRefreshable) {
        refreshables.value += sessionRefreshable
    }

    public fun unregister(sessionRefreshable: SessionRefreshable) {
        // Removes a single occurrence, so a refreshable registered twice stays until unregistered
        // twice.
        refreshables.value -= sessionRefreshable
    }

    internal suspend fun doReauth(timeOutAt: Instant, refreshable: SessionRefreshable) {
        refreshMutex.withLock {
            // A reauth that started after this timeout already covers it, so the timer flow and
            // the foreground listener never both reauth for one expiry.
            if (lastReauth?.let { it > timeOutAt } == true) {
                logDebug("ReAuth: lastReauth already happened: $lastReauth")
                return
            }
            val currentRefreshable = findCurrentRefreshable() ?: refreshable
            currentRefreshable.beforeReAuth()

            logDebug("ReAuth: wait for foreground ${refreshable.name}")
            awaitForeground()

            // recompute current refreshable at this moment.
            val currentRefreshable2 = findCurrentRefreshable() ?: refreshable

            logDebug("ReAuth: execute ${currentRefreshable2.name}")
            runCatching {
                // Set before reAuth() runs, so a failed attempt still suppresses repeats for
                // timeouts up to this instant.
                lastReauth = clock.now()
                currentRefreshable2.reAuth()
            }.onFailure { throwable -> if (throwable.isFatal()) throw throwable }
        }
    }

    internal fun findCurrentRefreshable(): SessionRefreshable? {
        val now = clock.now()
        return refreshables.value
            .filter {
                val timeOutAt = it.timeOutAt.value
                // Matches the 3-minute window of nextTimeout. Example: with timeout at 10:00, a
                // refreshable qualifies from just after 9:57 on, including after expiry.
                timeOutAt != null && now > timeOutAt - 3.minutes
            }
            .maxByOrNull { it.priority.ordinal }
    }

    private val SessionRefreshable.name: String
        get() = this::class.simpleName ?: toString()

    public companion object {
        // Time before the session timeout that is reserved for refreshing the session.
        public val BEFORE_LOGOUT_FOR_INTERNAL_HANDLING_DURATION = 2.minutes
    }
}

private fun logDebug(message: String) {
    if (Lumber.enabled) {
        // Unit tests also get the message on standard output.
        if (detectedUnitTests) {
            println(message)
        }
        Timber.d(message)
    }
}
