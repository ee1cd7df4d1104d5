package com.ibm.health.common.logging

import com.ibm.health.common.base.detectedUnitTests
import timber.log.Timber

/**
 * Logging facade over Timber. Messages are built lazily and only while logging is enabled.
 */
object Lumber {
    enum class Priority { Verbose, Debug, Info, Warning, Error, Assert }

    /** Logging is enabled once a Timber tree is planted. */
    val enabled: Boolean get() = Timber.treeCount > 0

    fun log(priority: Priority, exception: Throwable?, message: String?) {
        // In unit tests the log output is also printed to stdout
        if (detectedUnitTests) {
            println(listOfNotNull(message, exception?.stackTraceToString()).joinToString("\n"))
        }
        when (priority) {
            Priority.Verbose -> Timber.v(exception, message)
            Priority.Debug -> Timber.d(exception, message)
            Priority.Info -> Timber.i(exception, message)
            Priority.Warning -> Timber.w(exception, message)
            Priority.Assert -> Timber.wtf(exception, message)
            Priority.Error -> Timber.e(exception, message)
        }
    }

    inline fun log(priority: Priority, exception: Throwable?, message: () -> String?) {
        if (enabled) log(priority, exception, message())
    }

    inline fun v(exception: Throwable? = null, message: () -> String? = { null }) =
        log(Priority.Verbose, exception, message)

    inline fun d(exception: Throwable? = null, message: () -> String? = { null }) =
        log(Priority.Debug, exception, message)

    fun d(message: String) = log(Priority.Debug, null) { message }

    inline fun debug(exception: Throwable? = null, message: () -> String? = { null }) =
        log(Priority.Debug, exception, message)

    inline fun e(exception: Throwable? = null, message: () -> String? = { null }) =
        log(Priority.Error, exception, message)
}

/** Debug log, also reachable by import. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun Lumber.d(exception: Throwable? = null, message: () -> String? = { null }) =
    log(Lumber.Priority.Debug, exception, message)
