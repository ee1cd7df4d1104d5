package com.ibm.health.ui.navigation

// Lock-free decrement of the in-use counter, retried until the compare-and-set succeeds.
internal fun ScreenFlowNavigator.decrementInUse() {
    do {
        // Re-read on each pass so a concurrent change forces a retry; null throws
        // IllegalStateException.
        val old = inUse.value ?: error("Impossible")
    } while (!this.inUse.compareAndSet(old, old - 1))
}
