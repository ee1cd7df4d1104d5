package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.contextualStateFlowStore
import com.ibm.health.common.navigation.android.ContextualNavigator
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.ui.navigation.getScreenNavigator
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.plus

/**
 * The coroutine context elements that give the view models of a scope their [navigator] and
 * [stateFlowStore].
 */
fun ViewModelScopeContextElement(navigator: Navigator, stateFlowStore: StateFlowStore): CoroutineContext =
    ContextualNavigator.valued { navigator } + contextualStateFlowStore.valued { stateFlowStore }

/**
 * The value that [provider] builds on the view model of the current [LocalViewModelStoreOwner],
 * once per place in the composition; it lives as long as that view model. Its scope carries the
 * current navigator and the view model's state store.
 */
@Composable
internal fun <T> rememberOnViewModel(provider: (BuildOnViewModelContext) -> T): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner in the composition" }
    val wrapper = viewModel<WrapperViewModel>(
        viewModelStoreOwner = owner,
        factory = viewModelFactory { initializer { BuildReactiveStateSavedStateFactory(this) } },
    )
    val navigator = LocalNavigator.current
    // Sibling calls share one composite key hash, so each place keeps its own saved key instead.
    val key = rememberSaveable { java.util.UUID.randomUUID().toString() }
    return remember(wrapper, key) {
        @Suppress("UNCHECKED_CAST")
        wrapper.registry.getOrPut(key) {
            val scope = wrapper.scope + ViewModelScopeContextElement(navigator, wrapper.stateFlowStore)
            provider(BuildOnViewModelContext(scope, wrapper.stateFlowStore))
        } as T
    }
}

/**
 * Builds the [ReactiveState] of [provider] on the view model (see [rememberOnViewModel]), sends its
 * error events to [events] and shows the loading dialog while it is loading.
 */
@Composable
fun <T : ReactiveState<*>> buildReactiveState(events: ErrorEvents, provider: BuildOnViewModelContext.() -> T): T {
    @Suppress("UNCHECKED_CAST")
    val state = rememberOnViewModel { BuildReactiveStateProvider { provider(it) }(it) } as ReactiveState<ErrorEvents>
    LaunchedEffect(state, events) {
        handleReactiveStateEvents(state, events)
    }
    BuildReactiveStateEffect(state) { BuildReactiveStateObserve(it) }
    @Suppress("UNCHECKED_CAST")
    return state as T
}

/** [buildReactiveState] whose error events go to the current screen. */
@Composable
fun <T : ReactiveState<*>> buildReactiveState(provider: BuildOnViewModelContext.() -> T): T =
    buildReactiveState(checkNotNull(LocalCurrentHuiScreenInfo.current).screen, provider)

/**
 * Builds the [BaseViewModel] of [provider] from a [ViewModelContext] with the current screen's
 * navigator, runs its init blocks and shows the loading dialog while it is loading.
 */
@Composable
fun <T : BaseViewModel<*>> buildViewModel(provider: (ViewModelContext<*>) -> T): T {
    val screenNavigator = getScreenNavigator<Any?>()
    @Suppress("UNCHECKED_CAST")
    val viewModel = rememberOnViewModel(
        BuildViewModelBaseProvider({ provider(it as ViewModelContext<*>) }, BuildViewModelContextFactory, screenNavigator),
    )
    BuildViewModelObserveLoading(viewModel)
    @Suppress("UNCHECKED_CAST")
    return viewModel as T
}

/**
 * The value of class [kClass] kept on this view model: the one built before if [cast] accepts it,
 * else a new one built by [provider] in a scope that carries [navigator] and the state store.
 */
fun <T : Any> WrapperViewModel.buildOnViewModel(
    kClass: KClass<T>,
    navigator: Navigator,
    cast: (Any?) -> T?,
    provider: BuildOnViewModelContext.() -> T,
): T {
    val key = kClass.java.name
    return cast(registry[key])
        ?: BuildOnViewModelContext(scope + ViewModelScopeContextElement(navigator, stateFlowStore), stateFlowStore)
            .provider()
            .also { registry[key] = it }
}
