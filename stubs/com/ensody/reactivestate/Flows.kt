// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.ensody.reactivestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A buffered event flow: each value goes to one collector, values wait in the buffer until collected. */
public interface MutableFlow<T> : Flow<T>, FlowCollector<T> {
    public fun tryEmit(value: T): Boolean
}

public fun <T> MutableFlow(
    capacity: Int = Channel.UNLIMITED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): MutableFlow<T> = ChannelFlow(Channel(capacity, onBufferOverflow))

private open class ChannelFlow<T>(private val channel: Channel<T>) : MutableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        for (value in channel) collector.emit(value)
    }

    override suspend fun emit(value: T) {
        channel.send(value)
    }

    override fun tryEmit(value: T): Boolean = channel.trySend(value).isSuccess
}

/** Events for a handler of type [T]: `eventNotifier { onError(e) }` queues a call on the handler. */
public interface EventNotifier<T> : MutableFlow<T.() -> Unit> {
    public operator fun invoke(block: T.() -> Unit)
}

public fun <T> EventNotifier(): EventNotifier<T> = object :
    ChannelFlow<T.() -> Unit>(Channel(Channel.UNLIMITED)), EventNotifier<T> {
    override fun invoke(block: T.() -> Unit) {
        tryEmit(block)
    }
}

/** Delivers the queued events to [handler] until the calling coroutine is cancelled. */
public suspend fun <T> EventNotifier<T>.handleEvents(handler: T) {
    collect { it(handler) }
}

/** A [MutableStateFlow] that reads [source] and hands every write to [setter]. */
private class MutableStateFlowView<T>(
    private val source: StateFlow<T>,
    private val setter: (T) -> Unit,
) : MutableStateFlow<T> {
    private val subscribers = MutableStateFlow(0)

    override var value: T
        get() = source.value
        set(value) = setter(value)

    override val replayCache: List<T> get() = source.replayCache
    override val subscriptionCount: StateFlow<Int> get() = subscribers

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        subscribers.update { it + 1 }
        try {
            source.collect(collector)
        } finally {
            subscribers.update { it - 1 }
        }
    }

    override fun compareAndSet(expect: T, update: T): Boolean {
        if (source.value != expect) return false
        value = update
        return true
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }
}

/** Writes to the returned flow call [setter] (with this flow as receiver) instead of storing the value. */
public fun <T> MutableStateFlow<T>.withSetter(setter: MutableStateFlow<T>.(value: T) -> Unit): MutableStateFlow<T> =
    MutableStateFlowView(this) { setter(it) }

/** Runs [block] with each new value before this flow stores it. */
public fun <T> MutableStateFlow<T>.beforeUpdate(block: (value: T) -> Unit): MutableStateFlow<T> =
    withSetter {
        block(it)
        value = it
    }

/** A mutable view of this flow: reads come from it, writes go to [setter]. */
public fun <T> StateFlow<T>.toMutable(setter: (value: T) -> Unit): MutableStateFlow<T> =
    MutableStateFlowView(this, setter)

/** Sets the value to the result of [block] applied to the current value. */
public fun <T> MutableStateFlow<T>.replace(block: T.(T) -> T) {
    value = value.let { it.block(it) }
}

/**
 * Adds the changes of [flow] to this counter for as long as the caller runs; on the end the part
 * that came from [flow] is taken off again.
 */
public suspend fun MutableStateFlow<Int>.incrementFrom(flow: StateFlow<Int>) {
    var added = 0
    try {
        flow.collect { current ->
            update { it + current - added }
            added = current
        }
    } finally {
        update { it - added }
    }
}

/** Waits [timeMillis] after each value before passing it on. */
public fun <T> Flow<T>.addDelay(timeMillis: Long): Flow<T> = onEach { delay(timeMillis) }

/** Runs [handler] when this scope's job completes. */
public fun CoroutineScope.invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle =
    coroutineContext.job.invokeOnCompletion(handler)

/**
 * A [StateFlow] that collects this flow only while it has collectors. Its value is [getter] of the
 * last value collected (null before the first one).
 */
public fun <T> Flow<T>.stateOnDemand(
    context: CoroutineContext = EmptyCoroutineContext,
    synchronous: Boolean = true,
    emitValueOnStart: Boolean = true,
    getter: (Wrapped<T>?) -> T,
): StateFlow<T> = OnDemandStateFlow(this, context, synchronous, emitValueOnStart, getter)

private class OnDemandStateFlow<T>(
    private val upstream: Flow<T>,
    private val context: CoroutineContext,
    private val synchronous: Boolean,
    private val emitValueOnStart: Boolean,
    private val getter: (Wrapped<T>?) -> T,
) : StateFlow<T> {
    private val latest = MutableStateFlow<Wrapped<T>?>(null)

    override val value: T get() = getter(latest.value)
    override val replayCache: List<T> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        launch(context, if (synchronous) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT) {
            upstream.collect { latest.value = Wrapped(it) }
        }
        val values = latest.map { getter(it) }.distinctUntilChanged()
        (if (emitValueOnStart) values else values.drop(1)).collect(collector)
        error("unreachable")
    }
}
