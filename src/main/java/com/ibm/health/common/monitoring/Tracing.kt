/*
 * Times nested units of work inside coroutines and logs each finished span at verbose level with
 * its path, status and duration. traceTransaction and traceChild create a span and hand it to
 * runSpan. runSpan installs the span in the coroutine context as a TransactionElement, records any
 * thrown error and finishes the span when the block ends. The element also copies the span into a
 * thread-local while the coroutine runs on a thread, so currentTransaction works from code that
 * does not suspend. Where no span is active, DummyTransactionSpan stands in and records nothing.
 */
package com.ibm.health.common.monitoring

import com.ibm.health.common.logging.Lumber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeSource
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext

/** A timed unit of work; finished spans are logged with their duration. */
interface TransactionSpan {
    val isFinished: Boolean
    fun startChild(op: String, description: String? = null): TransactionSpan
    fun setStatus(statusCode: Int)
    fun setThrowable(throwable: Throwable)
    fun finish()
}

/** The span used where no transaction is running: it records nothing. */
object DummyTransactionSpan : TransactionSpan {
    override val isFinished: Boolean get() = false
    override fun startChild(op: String, description: String?): TransactionSpan = this
    override fun setStatus(statusCode: Int) {}
    override fun setThrowable(throwable: Throwable) {}
    override fun finish() {}
}

private class DefaultTransactionSpan(
    private val op: String,
    private val description: String?,
    private val parent: DefaultTransactionSpan?,
) : TransactionSpan {
    private val start = TimeSource.Monotonic.markNow()
    private var status: Int? = null
    private var throwable: Throwable? = null

    @Volatile
    override var isFinished: Boolean = false
        private set

    override fun startChild(op: String, description: String?): TransactionSpan = DefaultTransactionSpan(op, description, this)

    override fun setStatus(statusCode: Int) {
        status = statusCode
    }

    override fun setThrowable(throwable: Throwable) {
        this.throwable = throwable
    }

    override fun finish() {
        // A second finish returns here, so a span logs at most once.
        if (isFinished) return
        isFinished = true
        Lumber.v(throwable) { "Trace ${path()}: status=$status duration=${start.elapsedNow()}" }
    }

    /**
     * Example: a child with op "db" and description "load" under a root with op "http" and
     * description "GET" gives "http GET > db load"; a null description is left out.
     */
    private fun path(): String = listOfNotNull(parent?.path(), listOfNotNull(op, description).joinToString(" ")).joinToString(" > ")
}

private val threadTransaction = ThreadLocal<TransactionSpan?>()

private class TransactionElement(val span: TransactionSpan) : ThreadContextElement<TransactionSpan?> {
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<*> get() = Key

    // Returns the span the thread had before, which restoreThreadContext later puts back, so spans
    // of other coroutines on the same thread stay separate.
    override fun updateThreadContext(context: CoroutineContext): TransactionSpan? =
        threadTransaction.get().also { threadTransaction.set(span) }

    override fun restoreThreadContext(context: CoroutineContext, oldState: TransactionSpan?) {
        threadTransaction.set(oldState)
    }
}

object DefaultTracing {
    /** The transaction of the coroutine running on this thread. */
    val currentTransaction: TransactionSpan get() = threadTransaction.get() ?: DummyTransactionSpan

    suspend fun getTransactionInScope(): TransactionSpan = coroutineContext[TransactionElement]?.span ?: DummyTransactionSpan
}

private suspend fun <T> runSpan(span: TransactionSpan, block: suspend (TransactionSpan) -> T): T =
    withContext(TransactionElement(span)) {
        try {
            block(span)
        } catch (e: Throwable) {
            span.setThrowable(e)
            throw e
        } finally {
            span.finish()
        }
    }

/** Runs [block] as a new transaction. */
suspend fun <T> traceTransaction(name: String, op: String, block: suspend (TransactionSpan) -> T): T =
    runSpan(DefaultTransactionSpan(op, name, null), block)

/** Runs [block] as a child of the current transaction (or as a new one if there is none). */
suspend fun <T> traceChild(op: String, description: String, block: suspend (TransactionSpan) -> T): T {
    val parent = DefaultTracing.getTransactionInScope()
    // Without an enclosing span the child becomes a root span, so its logged path starts with its
    // own op.
    val span = if (parent === DummyTransactionSpan) DefaultTransactionSpan(op, description, null) else parent.startChild(op, description)
    return runSpan(span, block)
}
