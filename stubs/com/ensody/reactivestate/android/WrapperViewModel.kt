// Stand-in for the ReactiveState library (com.ensody.reactivestate.android), which no registry serves
// here. Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.handleEvents
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.getData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.plus
import kotlin.properties.ReadOnlyProperty

/** A ViewModel that keeps the objects built on it ([registry]) and their [stateFlowStore]. */
public class WrapperViewModel(public val stateFlowStore: StateFlowStore) : ViewModel() {
    /** Lives as long as this ViewModel; cancelled when it is cleared. */
    public val scope: CoroutineScope by lazy { viewModelScope + ContextualValRoot() }

    /** The objects built on this ViewModel, by key. */
    public val registry: MutableMap<String, Any?> = mutableMapOf()
}

/** What a builder passed to [buildOnViewModel] gets: the ViewModel's scope and store. */
public class BuildOnViewModelContext(
    public val scope: CoroutineScope,
    public val stateFlowStore: StateFlowStore,
)

private fun ViewModelStoreOwner.wrapperViewModel(): WrapperViewModel =
    ViewModelProvider(
        this,
        viewModelFactory { initializer { WrapperViewModel(SavedStateHandleStore(createSavedStateHandle())) } },
    )[WrapperViewModel::class.java]

@Suppress("UNCHECKED_CAST")
private fun <T> ViewModelStoreOwner.buildOnWrapper(provider: BuildOnViewModelContext.() -> T): Lazy<T> = lazy {
    val wrapper = wrapperViewModel()
    wrapper.registry.getOrPut(provider.javaClass.name) {
        BuildOnViewModelContext(wrapper.scope, wrapper.stateFlowStore).provider()
    } as T
}

/** Builds the value once per ViewModel (it survives configuration changes); built on first use. */
public fun <T> Fragment.buildOnViewModel(provider: BuildOnViewModelContext.() -> T): Lazy<T> =
    buildOnWrapper(provider)

/** Builds the value once per ViewModel (it survives configuration changes); built on first use. */
public fun <T> ComponentActivity.buildOnViewModel(provider: BuildOnViewModelContext.() -> T): Lazy<T> =
    buildOnWrapper(provider)

private fun <T> ViewModelStoreOwner.savedState(default: T): ReadOnlyProperty<Any?, MutableStateFlow<T>> {
    var flow: MutableStateFlow<T>? = null
    return ReadOnlyProperty { _, property ->
        flow ?: wrapperViewModel().stateFlowStore.getData(property.name, default).also { flow = it }
    }
}

/** `val x by savedInstanceState(default)`: a flow kept in the saved instance state under the property's name. */
public fun <T> Fragment.savedInstanceState(default: T): ReadOnlyProperty<Any?, MutableStateFlow<T>> =
    savedState(default)

/** `val x by savedInstanceState(default)`: a flow kept in the saved instance state under the property's name. */
public fun <T> ComponentActivity.savedInstanceState(default: T): ReadOnlyProperty<Any?, MutableStateFlow<T>> =
    savedState(default)

/**
 * `val viewModel by reactiveState { ... }`: the state built on the ViewModel (see [buildOnViewModel]),
 * whose events this activity handles while it is started.
 */
public fun <E : ErrorEvents, T : ReactiveState<E>> ComponentActivity.reactiveState(provider: BuildOnViewModelContext.() -> T): Lazy<T> {
    val state = buildOnViewModel(provider)
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The activity is the handler of its states' events, so it implements their events type.
            @Suppress("UNCHECKED_CAST")
            state.value.eventNotifier.handleEvents(this@reactiveState as E)
        }
    }
    return state
}
