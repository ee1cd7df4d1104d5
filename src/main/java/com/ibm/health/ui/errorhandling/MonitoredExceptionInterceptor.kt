/*
 * Optional hook that turns a throwable into a MonitoredErrorEvent; by default it returns null.
 */
package com.ibm.health.ui.errorhandling

interface MonitoredExceptionInterceptor {
    fun checkMonitoredEvent(t: Throwable): MonitoredErrorEvent? = null
}
