// Stand-in for the ReactiveState library (com.ensody.reactivestate.android), which no registry serves
// here. Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate.android

import androidx.lifecycle.SavedStateHandle
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.beforeUpdate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [StateFlowStore] kept in a [SavedStateHandle], so values survive process death. Values that a
 * saved-state Bundle can't hold are kept in memory only.
 */
public class SavedStateHandleStore(private val handle: SavedStateHandle) : StateFlowStore {
    private val data = HashMap<String, MutableStateFlow<*>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, default: T): MutableStateFlow<T> = synchronized(data) {
        data.getOrPut(key) {
            val initial: T = if (handle.contains(key)) handle.get<T>(key) as T else default
            if (SavedStateHandle.validateValue(initial)) handle[key] = initial
            MutableStateFlow(initial).beforeUpdate {
                if (SavedStateHandle.validateValue(it)) handle[key] = it else handle.remove<Any?>(key)
            }
        } as MutableStateFlow<T>
    }
}
