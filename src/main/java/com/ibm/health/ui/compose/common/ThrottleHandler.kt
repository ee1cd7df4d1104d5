package com.ibm.health.ui.compose.common

/**
 * A simple helper to "throttle" execution of an action. I.e. The block is only executed
 * if the last execution is not closer than [timeMillis] ago. You can use this e.g.
 * for positive button clicks, to avoid multiple submits.
 *
 * @param timeMillis The time in ms during the block should not be executed.
 */
class ThrottleHandler(
    private val timeMillis: Long
    ) {

    /**
     * Starting at zero lets the first call through.
     */
    private var lastExecution = 0L

    /**
     * Blocks gets only executed if the last execution is not closer than [timeMillis] ago.
     */
    fun executeThrottled(block: () -> Unit) {
        if(System.currentTimeMillis() - lastExecution > timeMillis) {
            block()
            // Taken after block, so the window runs from when block finished: with 600 ms and
            // block ending at 1000, the next run needs a time past 1600.
            lastExecution = System.currentTimeMillis()
        }
    }
}
