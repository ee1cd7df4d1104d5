// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty

/** Keeps named [MutableStateFlow]s; the same key gives the same flow. */
public interface StateFlowStore {
    public fun <T> getData(key: String, default: T): MutableStateFlow<T>
}

/** A [StateFlowStore] held in memory only. */
public class InMemoryStateFlowStore : StateFlowStore {
    private val data = HashMap<String, MutableStateFlow<*>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, default: T): MutableStateFlow<T> =
        synchronized(data) { data.getOrPut(key) { MutableStateFlow(default) } as MutableStateFlow<T> }
}

/** `val x by store.getData(default)`: the flow stored under the property's name. */
public fun <T> StateFlowStore.getData(default: T): PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableStateFlow<T>>> =
    PropertyDelegateProvider { _, property ->
        val flow = getData(property.name, default)
        ReadOnlyProperty { _, _ -> flow }
    }
