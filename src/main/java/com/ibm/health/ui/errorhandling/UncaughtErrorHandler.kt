/*
 * Receives raw errors and monitored error events forwarded by SharedErrorHandler.
 */
package com.ibm.health.ui.errorhandling

interface UncaughtErrorHandler {
    fun captureError(t: Throwable)
    fun captureEvent(event: MonitoredErrorEvent)
}
