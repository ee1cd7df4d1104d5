/*
 * Implements Navigator on top of a NavigatorState screen list that lives in the view model's
 * StateFlowStore. Pushes wrap each destination in a VoyagerScreen, turning fragment destinations
 * into FragmentComposeDestination, and apply NavigationEvents through the private navigate helper.
 * Some pops run events the same way; others rewrite the screen list directly. The items,
 * destinations and back-stack-count flows are all derived from that one state flow, and the count
 * turns the back callback on or off. The factory functions build one navigator per view model,
 * then call reconnect on first access of the returned Lazy to attach the current host.
 */
package com.ibm.health.common.navigation.android.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ensody.reactivestate.android.buildOnViewModel
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.invokeOnCompletion
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorType
import com.ibm.health.common.navigation.android.OverlayScreen
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.fragmentsStateFlow
import com.ibm.health.common.navigation.android.toComposeDestination
import com.ibm.health.common.navigation.android.compose.navigator.NavigationEvents
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.navigate
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType as ScreenNavigatorType
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex
import com.ibm.health.common.utils.runBlockingOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
public class ComposeNavigator(
    scope: CoroutineScope,
    private val stateFlowStore: StateFlowStore,
) : Navigator {
    public companion object {
        internal val NAVIGATION_DEBOUNCE: Duration = 100.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Describes the host that is currently attached. reconnect replaces it, so a fallback set
     * before a reconnect is lost and falls back to the no-op default.
     */
    public class State(
        override val activity: ComponentActivity,
        override val fragmentManager: FragmentManager,
        override val lifecycleOwner: LifecycleOwner,
    ) : Navigator.State {
        override var onBackPressedFallback: () -> Unit = {}
    }

    override val scope: CoroutineScope = scope

    /**
     * Every stack change is written to this flow under a fixed key, starting from an empty list,
     * and itemsFlow, destinations and backStackEntryCount all read it.
     */
    internal val navigatorState = stateFlowStore.getData("ComposeNavigate.State", NavigatorState(emptyList()))

    override val mutex: ReentrantMutex = ReentrantMutex()

    /**
     * Stays null until reconnect runs; setOnBackPressedFallback does nothing while it is null.
     */
    override val state: MutableStateFlow<State?> = MutableStateFlow(null)

    override val fragments: StateFlow<List<Fragment>> = scope.fragmentsStateFlow(state)

    /**
     * Back presses first try a pop; the host fallback runs only when onBackPressed reports
     * Continue, meaning nothing was popped.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (onBackPressed() == Continue) {
                state.value?.onBackPressedFallback?.invoke()
            }
        }
    }

    /**
     * Drops the screen's entries from Voyager's lifecycle store; the init block calls it for every
     * remaining screen when the scope completes.
     */
    private fun clearScreen(screen: Screen) {
        ScreenLifecycleStore.remove(screen)
    }

    /**
     * Items that are not VoyagerScreen are dropped, and FragmentComposeDestination is unpacked, so
     * items show the destinations as they were pushed.
     */
    override val itemsFlow: StateFlow<List<Destination>> = derived {
        get(navigatorState).screens.mapNotNull(::toDestination)
    }

    /**
     * Builds a ROOT screen that allows back. It converts the destination with toComposeDestination
     * instead of taking push's FragmentComposeDestination branch.
     */
    public fun replace(destination: Destination) {
        navigatorState.navigate {
            replace(
                VoyagerScreen(
                    destination.toComposeDestination(),
                    UiScreenInfo(ScreenInfo(allowBack = true), destination),
                    ScreenNavigatorType.ROOT,
                ),
            )
        }
    }

    internal fun reconnect(activity: ComponentActivity, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) {
        // The new State starts with the no-op back fallback.
        state.value = State(activity, fragmentManager, lifecycleOwner)
        // Registers the callback with the dispatcher of the newly connected activity, tied to the
        // lifecycle of the new owner.
        backPressedCallback.remove()
        activity.onBackPressedDispatcher.addCallback(lifecycleOwner, backPressedCallback)
    }

    override fun setOnBackPressedFallback(block: () -> Unit) {
        state.value?.onBackPressedFallback = block
    }

    public override suspend fun awaitReady() {
        // Nothing to do here
    }

    /**
     * Returns null for any navigation item that is not a VoyagerScreen.
     */
    private fun toDestination(screen: Screen): Destination? = (screen as? VoyagerScreen)?.composeDestination?.let { destination ->
        // unpack FragmentComposeDestination
        if (destination is FragmentComposeDestination) destination.fragmentDestination else destination
    }

    override val type: NavigatorType
        get() = NavigatorType.COMPOSE

    /**
     * Counts itemsFlow, so only VoyagerScreen items are counted.
     */
    override val backStackEntryCount: StateFlow<Int> = derived {
        get(itemsFlow).size
    }

    /**
     * Unlike itemsFlow, fragment destinations stay wrapped here in their
     * FragmentComposeDestination.
     */
    override val destinations: StateFlow<List<Pair<UiScreenInfo, Destination>>> = derived {
        get(navigatorState).screens.filterIsInstance<VoyagerScreen>().map { it.screenInfo to it.composeDestination }
    }

    init {
        // The callback is enabled only with two or more entries. With one screen or none, back
        // presses pass to the dispatcher's other callbacks.
        this.backStackEntryCount.onEach { backPressedCallback.isEnabled = it > 1 }.launchIn(this.scope)
        // Runs when the view-model scope completes and removes the lifecycle entries of the
        // screens still on the stack, on the main thread.
        this.scope.invokeOnCompletion {
            logDebug { "Clear Navigator State" }
            runBlockingOnMainThread {
                navigatorState.value.screens.forEach(::clearScreen)
            }
        }
    }

    public val items: List<Destination>
        get() = itemsFlow.value

    /**
     * Checks the raw screen list, so it also counts items that items would filter out.
     */
    public override fun isEmpty(): Boolean = navigatorState.value.screens.isEmpty()

    override fun getDestinations(): List<Pair<UiScreenInfo, Destination>> = destinations.value

    /**
     * Pushes the destination of [screenInfo] onto the [ComposeNavigator]. Bottom sheets and overlays
     * get their own navigator type; pushing a root screen first pops auto-dismissing overlays.
     */
    override fun push(screenInfo: UiScreenInfo, suppressAddToBackstack: Boolean, showAnimation: Boolean) {
        val destination = screenInfo.requireDestination()
        // Checks the unwrapped destination so wrapper layers such as a background do not hide a
        // bottom sheet or overlay. An overlay pushed onto an empty stack becomes ROOT.
        val navigatorType = when {
            destination.unwrap() is ComposeBottomSheetNav -> ScreenNavigatorType.BOTTOMSHEET

            destination.unwrap() is OverlayScreen && !navigatorState.value.screens.isEmpty() -> ScreenNavigatorType.OVERLAY

            else -> ScreenNavigatorType.ROOT
        }
        // For a stack [A, autoDismiss overlay], pushing a root pops the overlay and stops at A,
        // which stays because includeMatch is false.
        if (navigatorType == ScreenNavigatorType.ROOT) {
            popUntilDestination(false) { it !is OverlayScreen || !it.autoDismiss }
        }

        // Wraps fragment destinations so they render through FragmentComposeScreen; toDestination
        // reverses the wrapping.
        val screen: VoyagerScreen = when (destination) {
            is ComposeDestination -> VoyagerScreen(
                destination,
                screenInfo,
                navigatorType,
            )

            is FragmentDestination -> VoyagerScreen(
                FragmentComposeDestination(destination),
                screenInfo,
                navigatorType,
            )
        }
        navigatorState.navigate {
            push(screen)
        }
    }

    /**
     * Wraps [nav] in a [UiScreenInfo] and pushes it onto the [ComposeNavigator].
     */
    override fun push(
        nav: Destination,
        suppressAddToBackstack: Boolean,
        allowBack: Boolean,
        screenResultEntryId: String,
        showAnimation: Boolean,
    ) {
        // Only suppressAddToBackstack is passed on to the screen-info overload.
        push(
            UiScreenInfo(
                ScreenInfo(screenResultEntryId, null, allowBack),
                nav,
            ),
            suppressAddToBackstack,
        )
    }

    @Deprecated("use [push(nav: Destination, suppressAddToBackstack: Boolean = false)]")
    override fun push(
        fragment: Fragment,
        suppressAddToBackstack: Boolean,
        allowBack: Boolean,
        screenResultEntryId: String,
        showAnimation: Boolean,
    ): Unit = TODO("Not yet implemented")

    /**
     * Abort tells the back callback that a screen was popped; Continue lets the host fallback run.
     */
    override fun onBackPressed(): Abortable = if (pop()) Abort else Continue

    override fun pop(executePendingTransactions: Boolean): Boolean {
        // Refuses to pop the last remaining screen and reports false.
        if (navigatorState.value.screens.size == 1) {
            return false
        }
        // Captures the result of NavigationEvents.pop from inside the navigate block.
        var wasPopped = false
        navigatorState.navigate {
            wasPopped = pop()
        }
        return wasPopped
    }

    /**
     * Removes every screen whose destination is equal to the argument, anywhere in the stack,
     * without going through NavigationEvents.
     */
    override fun pop(destination: Destination) {
        navigatorState.value = navigatorState.value.copy(
            navigatorState.value.screens.filterNot {
                toDestination(it) == destination
            },
        )
    }

    override fun popUntil(cls: KClass<out Fragment>, includeMatch: Boolean): Unit = TODO("Not yet implemented")

    /**
     * Pops the back stack until [predicate] matches the top of the back stack.
     *
     * @param includeMatch If `true`, includes the found match in the pop.
     * @param predicate lambda that returns `true` if the [Destination] matches
     * @return `true` if anything was popped
     */
    override fun popUntil(includeMatch: Boolean, predicate: (Any) -> Boolean): Boolean = popUntilDestination(includeMatch, predicate)

    override fun popUntil(destination: Destination, includeMatch: Boolean) {
        logDebug { "popUntil($destination, includeMatch=$includeMatch)" }
        popUntil(includeMatch) { it == destination }
    }

    override fun popUntilId(id: String, includeMatch: Boolean) {
        // Matches on the id inside the item's ScreenInfo; items without screen info never match.
        fun screenPredicate(screen: NavigationItem): Boolean = screen.screenInfo?.screenInfo?.id == id

        // For ids [a, b, c, d] and id b, the result is [a, b], or [a] with includeMatch. With
        // duplicate ids, the topmost match wins; with no match, the state is left unchanged.
        with(navigatorState.value) {
            if (this.screens.any { screenPredicate(it) }) {
                val updatedList = this.screens
                    .dropLastWhile { !screenPredicate(it) }
                    .let { takenList ->
                        if (includeMatch) {
                            takenList.dropLast(1)
                        } else {
                            takenList
                        }
                    }

                navigatorState.value = copy(updatedList)
            } else {
                logDebug { "None of the screens on the back stack matched" }
            }
        }
    }

    /**
     * Walks items from the top and calls pop() once for each entry until the first match. For [A,
     * B, C] with a predicate matching A, it pops C and B. With includeMatch, pop() still leaves A
     * because it is then the last screen.
     */
    private fun popUntilDestination(includeMatch: Boolean, predicate: (Destination) -> Boolean): Boolean {
        val list = items.reversed()
        // The check up front ensures nothing is popped when no destination matches.
        return if (list.any(predicate)) {
            var popped = false
            for (destination in list) {
                if (!predicate(destination)) {
                    pop()
                    popped = true
                    continue
                }
                if (includeMatch) {
                    pop()
                    popped = true
                }
                break
            }
            popped
        } else {
            logDebug { "None of the screens on the back stack matched" }
            false
        }
    }

    override fun popOverlays(): Boolean {
        val previous = navigatorState.value
        navigatorState.value = navigatorState.value.popOverlays()
        // Returns true only when the state changed.
        return previous != navigatorState.value
    }

    override fun popBottomSheets(): Boolean {
        val previous = navigatorState.value
        navigatorState.value = navigatorState.value.popBottomSheets()
        // Compares by reference because popBottomSheets returns the same instance when there is no
        // sheet to remove.
        return previous !== navigatorState.value
    }

    override fun popAll(immediate: Boolean) {
        navigatorState.navigate {
            popAll()
        }
    }

    /**
     * Same as popAll with its default argument.
     */
    override fun clear() {
        popAll()
    }

    override fun <T : Any> popUntilFound(includeMatch: Boolean, predicate: (Any) -> T?): T? = TODO("Not yet implemented")

    /**
     * Applies the event block to the current snapshot and stores the returned state in a single
     * assignment, so observers see one update per block.
     */
    private fun MutableStateFlow<NavigatorState>.navigate(block: NavigationEvents.() -> Unit) {
        value = value.navigate(block)
    }

    // Debug logging through Timber, also printed to stdout when running in unit tests
    private inline fun logDebug(message: () -> String) {
        // The message lambda is evaluated only when Lumber logging is enabled.
        if (Lumber.enabled) {
            val text = message()
            if (detectedUnitTests) {
                println(text)
            }
            Timber.d(null as Throwable?, text)
        }
    }
}

/**
 * The compose navigator of [activity]. It lives on the activity's view model, so its stack
 * survives configuration changes; on first use it is connected to this activity instance.
 */
public fun ComposeNavigator(activity: FragmentActivity): Lazy<ComposeNavigator> {
    // buildOnViewModel creates the navigator once per view model, giving it that view model's
    // scope and StateFlowStore.
    val navigator = activity.buildOnViewModel { ComposeNavigator(scope, stateFlowStore) }
    // Reconnecting is deferred to the first access of the Lazy, so the activity instance that
    // calls this is attached when the navigator is actually used.
    return lazy {
        navigator.value.also { it.reconnect(activity, activity.supportFragmentManager, activity) }
    }
}

/**
 * The compose navigator of [fragment], kept on the fragment's view model and connected on first use
 * to the fragment's activity and child fragment manager.
 */
public fun ComposeNavigator(fragment: Fragment): Lazy<ComposeNavigator> {
    // Uses the child fragment manager and the fragment itself as lifecycle owner, so the back
    // callback follows the fragment's lifecycle. requireActivity throws if accessed while the
    // fragment is detached.
    val navigator = fragment.buildOnViewModel { ComposeNavigator(scope, stateFlowStore) }
    return lazy {
        navigator.value.also { it.reconnect(fragment.requireActivity(), fragment.childFragmentManager, fragment) }
    }
}
