package com.ibm.health.common.oidc

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Simple atomic counter of [Int].
 */
internal class AtomicCounter {
    /**
     * Holds the current count value.
     */
    val atomic = MutableStateFlow(0)
}
