package com.ibm.health.ehealthid.ui.eid

/**
 * Resets the progress and all previous state and then runs the given [block].
 */
internal suspend fun <T> DefaultEIDFlow.resetAndRun(block: suspend () -> T): T {
    // Both resets run before block, so block starts from zero progress.
    eID.progress.value = 0
    state.resetAll()
    return block()
}
