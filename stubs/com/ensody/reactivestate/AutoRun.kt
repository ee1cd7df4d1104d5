// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.ensody.reactivestate

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** A running [autoRun]/[coAutoRun]: re-runs its observer on each change until [dispose]d. */
public class AutoRunner<T> internal constructor(private val job: Job) {
    public fun dispose() {
        job.cancel()
    }
}

private suspend fun <T> autoRunLoop(observer: Resolver.(Resolver) -> T, onValue: suspend (T) -> Unit) {
    while (true) {
        val (value, resolver) = resolve(observer)
        onValue(value)
        resolver.awaitChange()
    }
}

private suspend fun <T> coAutoRunLoop(observer: suspend Resolver.(Resolver) -> T, onValue: suspend (T) -> Unit) {
    while (true) {
        val resolver = Resolver()
        onValue(resolver.observer(resolver))
        resolver.awaitChange()
    }
}

/** Runs [observer] now and again whenever a flow it read with `get` changes, while this scope lives. */
public fun <T> CoroutineScope.autoRun(observer: Resolver.(Resolver) -> T): AutoRunner<T> =
    AutoRunner(launch(start = CoroutineStart.UNDISPATCHED) { autoRunLoop(observer) {} })

/** Like [CoroutineScope.autoRun]; errors of [observer] go to this launcher's error handling. */
public fun <T> CoroutineLauncher.autoRun(observer: Resolver.(Resolver) -> T): AutoRunner<T> =
    AutoRunner(launch(start = CoroutineStart.UNDISPATCHED, withLoading = null) { autoRunLoop(observer) {} })

/** The suspending form of [autoRun]. */
public fun <T> CoroutineScope.coAutoRun(observer: suspend Resolver.(Resolver) -> T): AutoRunner<T> =
    AutoRunner(launch(start = CoroutineStart.UNDISPATCHED) { coAutoRunLoop(observer) {} })

/**
 * A [StateFlow] computed by [observer]; collectors get a new value whenever a flow the observer read
 * changes. Reading the value runs [observer] ([synchronous]), or else gives the value last computed.
 */
public fun <T> derived(synchronous: Boolean = true, observer: Resolver.(Resolver) -> T): StateFlow<T> =
    DerivedStateFlow(synchronous, observer)

internal class DerivedStateFlow<T>(
    private val synchronous: Boolean,
    private val observer: Resolver.(Resolver) -> T,
) : StateFlow<T> {
    @Volatile
    private var last: Wrapped<T>? = null

    override val value: T
        get() = if (synchronous) resolve(observer).first else (last ?: Wrapped(resolve(observer).first).also { last = it }).value

    override val replayCache: List<T> get() = listOf(value)

    /** Computes the value with [resolver], which so tracks the flows this one is computed from. */
    internal fun resolveIn(resolver: Resolver): T = resolver.observer(resolver)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        var emitted: Wrapped<T>? = null
        autoRunLoop(observer) { value ->
            last = Wrapped(value)
            if (emitted == null || emitted?.value != value) {
                emitted = Wrapped(value)
                collector.emit(value)
            }
        }
        error("unreachable")
    }
}

/** A [StateFlow] starting at [initial], recomputed by the suspending [observer] in this launcher's scope. */
public fun <T> CoroutineLauncher.derived(initial: T, observer: suspend Resolver.(Resolver) -> T): StateFlow<T> {
    val state = MutableStateFlow(initial)
    launch(withLoading = null) { coAutoRunLoop(observer) { state.value = it } }
    return state.asStateFlow()
}

/** Like [derived] with an initial value, but [observer] only runs while the flow has collectors. */
public fun <T> derivedWhileSubscribed(
    initial: T,
    dispatcher: CoroutineDispatcher = dispatchers.default,
    observer: suspend Resolver.(Resolver) -> T,
): StateFlow<T> =
    flow { coAutoRunLoop(observer) { emit(it) } }
        .stateIn(CoroutineScope(dispatcher), SharingStarted.WhileSubscribed(), initial)
