package com.ibm.health.common.session

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

/**
 * Class to implement when an application wishes to have its own session controls.
 */
abstract class SessionRefreshable {

    abstract val priority: Priority
    abstract val supportsRefresh: Boolean
    /**
     * Null means no timeout is set; AppInactivitySessionRefreshable.reset clears it to null.
     */
    abstract val timeOutAt: StateFlow<Instant?>

    abstract suspend fun beforeReAuth()
    abstract suspend fun refreshSession()

    abstract suspend fun reAuth()

    enum class Priority {
        Inactivity,
        ServiceApp,
        Feature
    }
}
