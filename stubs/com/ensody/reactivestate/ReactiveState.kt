// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches coroutines that count [loading] up while they run and report their errors. */
public interface CoroutineLauncher {
    public val scope: CoroutineScope
    public val loading: MutableStateFlow<Int>

    public fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        withLoading: MutableStateFlow<Int>? = loading,
        onError: (suspend (Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job

    public fun onError(error: Throwable)
}

/** A [CoroutineLauncher] whose errors and other events go to a handler of type [E] via [eventNotifier]. */
public interface ReactiveState<out E : ErrorEvents> : CoroutineLauncher {
    public val eventNotifier: EventNotifier<@UnsafeVariance E>
}

/** Called when a child state is attached to this one. */
public interface OnReactiveStateAttached {
    public fun onReactiveStateAttached(child: ReactiveState<*>)
}

/** Called when this state is attached to a parent. */
public interface OnReactiveStateAttachedTo {
    public fun onReactiveStateAttachedTo(parent: Any)
}

/**
 * The base of the view models: launches in [scope], counts the loading counter of the scope's context
 * ([contextualLoading]) and sends errors of launched blocks to [ErrorEvents.onError] of the handler.
 */
public open class BaseReactiveState<out E : ErrorEvents>(final override val scope: CoroutineScope) : ReactiveState<E> {
    override val eventNotifier: EventNotifier<@UnsafeVariance E> = EventNotifier()
    override val loading: MutableStateFlow<Int> = contextualLoading.get(scope)

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        withLoading: MutableStateFlow<Int>?,
        onError: (suspend (Throwable) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start) {
        withLoading?.update { it + 1 }
        try {
            block()
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            onError?.invoke(e) ?: this@BaseReactiveState.onError(e)
        } finally {
            withLoading?.update { it - 1 }
        }
    }

    override fun onError(error: Throwable) {
        eventNotifier { onError(error) }
    }
}

/** The stand-in's states register no init hooks of their own, so there is nothing to run here. */
public fun CoroutineLauncher.triggerOnInit() {}
