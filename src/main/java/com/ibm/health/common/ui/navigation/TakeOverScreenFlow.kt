/*
 * Runs the block while holding the lock returned by ReentrantMutex.getAllInContext, taken with
 * withLock(true).
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex
import com.ibm.health.common.utils.withLock

public suspend fun <R> takeOverScreenFlow(block: suspend () -> R): R {
    return ReentrantMutex.getAllInContext().withLock(true) {
        block()
    }
}
