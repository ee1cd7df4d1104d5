package com.ibm.health.common.egk

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.smartcard.SmartCardRetryPredicate
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.utils.FixedDelayRetryStrategy
import com.ibm.health.common.utils.retry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Helper for implementing the lifecycle and retries of connection-based SmartCard operations.
 */
public abstract class BaseEgkOperations<T>(private val status: MutableStateFlow<SmartCardStatus>) {
    protected open val dispatcher: CoroutineDispatcher = dispatchers.io

    /**
     * If true, `cachedConnection` is closed and reset by `establishConnection()` unless a communication is in
     * progress. Set this to `false` if you want to reuse the connection across multiple `wrapOperation` calls.
     */
    protected open val closeConnectionOnRetry: Boolean = true

    private var cachedConnection: T? = null

    protected abstract suspend fun createConnection(): T

    protected abstract suspend fun closeConnection(connection: T)

    /**
     * This T is the block's result type, unrelated to the class's connection type T.
     */
    protected abstract suspend fun <T> withExceptionMapping(block: suspend () -> T): T

    protected suspend fun establishConnection(): T {
        @Suppress("UNUSED_VARIABLE")
        // Just for exhaustive when() statement
        val ignore = when (status.value) {
            SmartCardStatus.Started,
            SmartCardStatus.WaitingForCard,
            SmartCardStatus.RepositionCard,
            SmartCardStatus.Cancelled,
            SmartCardStatus.Success,
            SmartCardStatus.Failure -> {
                if (closeConnectionOnRetry) {
                    cachedConnection?.let { closeConnection(it) }
                    cachedConnection = null
                } else Unit
            }

            // While an exchange is running, the cached connection is kept whatever
            // closeConnectionOnRetry says.
            SmartCardStatus.Communicating,
            SmartCardStatus.AwaitingFinalResult -> Unit
        }
        // A kept connection skips creation and leaves the status unchanged.
        cachedConnection?.let {
            return it
        }

        val connection = createConnection()
        // If createConnection throws, neither the status nor the cache changes.
        status.value = SmartCardStatus.Communicating
        cachedConnection = connection
        return connection
    }

    /**
     * Calls `block` with exception mapping and retry.
     */
    protected suspend fun <T> wrapOperation(block: suspend () -> T) = withContext(dispatcher) {
        // Exceptions are mapped inside each attempt, so the retry predicate sees mapped
        // exceptions.
        retry(
            SmartCardRetryPredicate(),
            FixedDelayRetryStrategy(100L)
        ) {
            withExceptionMapping {
                block()
            }
        }
    }
}
