package com.ibm.health.ui.logging

/**
 * Records which documents were shared, and when and why (see [LogEntry]).
 */
interface Logger {
    fun log(entry: LogEntry)
}
