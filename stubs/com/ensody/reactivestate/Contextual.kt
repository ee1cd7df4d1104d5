// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A value carried in the coroutine context. Where none is set, [default] is used: computed once per
 * [ContextualValRoot] in the context, or on each read without one.
 */
public class ContextualVal<T>(public val name: String, private val default: () -> T) {
    private val key = object : CoroutineContext.Key<Element<T>> {}

    private class Element<T>(key: CoroutineContext.Key<Element<T>>, block: () -> T) :
        AbstractCoroutineContextElement(key) {
        val value: T by lazy(block)
    }

    /** A context element that sets this value (computed by [block] on first read). */
    public fun valued(block: () -> T): CoroutineContext.Element = Element(key, block)

    /** Runs [block] with this value set to [value]. */
    public suspend fun <R> with(value: T, block: suspend CoroutineScope.() -> R): R =
        withContext(valued { value }, block)

    public suspend fun get(): T = get(currentCoroutineContext())

    public fun get(context: CoroutineContext): T {
        context[key]?.let { return it.value }
        val root = context[ContextualValRoot] ?: return default()
        @Suppress("UNCHECKED_CAST")
        return synchronized(root.defaults) { root.defaults.getOrPut(this) { default() } as T }
    }

    public fun get(scope: CoroutineScope): T = get(scope.coroutineContext)

    override fun toString(): String = "ContextualVal($name)"
}

/** Holds the default values of [ContextualVal]s for the coroutines below it. */
public class ContextualValRoot : AbstractCoroutineContextElement(ContextualValRoot) {
    internal val defaults = HashMap<ContextualVal<*>, Any?>()

    public companion object Key : CoroutineContext.Key<ContextualValRoot>
}

/** The loading counter that launchers in a context count up and down. */
public val contextualLoading: ContextualVal<MutableStateFlow<Int>> =
    ContextualVal("contextualLoading") { MutableStateFlow(0) }

/** The [StateFlowStore] of a context. */
public val contextualStateFlowStore: ContextualVal<StateFlowStore> =
    ContextualVal("contextualStateFlowStore") { InMemoryStateFlowStore() }
