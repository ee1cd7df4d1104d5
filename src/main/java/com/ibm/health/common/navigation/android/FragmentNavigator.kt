/*
 * Shows navigation destinations as fragments through the host's fragment manager and mirrors them
 * in its own list of screen info and destination pairs. reconnect must run before any push,
 * because push reads state and containerId. reconnect also moves the back-stack listener and the
 * back callback to the new host, and the Navigator factories call it lazily on first use while the
 * navigator itself lives on a view model. push commits a fragment and appends to the list; the pop
 * functions pop the fragment back stack and drop from the list, and the back-stack listener trims
 * the list when the fragment manager pops on its own. Every list change goes through
 * setDestinations, which keeps itemsFlow and backStackEntryCount in step.
 */
package com.ibm.health.common.navigation.android

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ensody.reactivestate.android.buildOnViewModel
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * A [Navigator] that shows each destination as a fragment in the container view [containerId] of
 * its host (a dialog fragment as its dialog, over the screen); every screen after the first goes on
 * the fragment back stack, named by its screen id.
 */
class FragmentNavigator(
    override val scope: CoroutineScope,
) : Navigator {
    /** The container view of the connected host. */
    private var containerId: () -> Int = { error("FragmentNavigator is not connected") }

    class State(
        override val activity: FragmentActivity,
        override val fragmentManager: FragmentManager,
        override val lifecycleOwner: LifecycleOwner,
    ) : Navigator.State {
        /**
         * Runs when back is pressed and this navigator has no back stack entry left to pop; by
         * default it finishes the activity.
         */
        override var onBackPressedFallback: () -> Unit = { activity.finish() }
    }

    override val type: NavigatorType get() = NavigatorType.FRAGMENT
    override val state: MutableStateFlow<State?> = MutableStateFlow(null)
    override val mutex: ReentrantMutex = ReentrantMutex()
    override val fragments: StateFlow<List<Fragment>> = scope.fragmentsStateFlow(state)

    /** The shown screens, bottom first; kept in step with the fragment back stack. */
    override val destinations: MutableStateFlow<List<Pair<UiScreenInfo, Destination>>> = MutableStateFlow(emptyList())
    override val itemsFlow: MutableStateFlow<List<Destination>> = MutableStateFlow(emptyList())
    /**
     * Holds the size of destinations, so the root counts too: with one screen pushed over the root
     * it is 2 while the fragment manager's count is 1.
     */
    override val backStackEntryCount: MutableStateFlow<Int> = MutableStateFlow(0)

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Continue means pop found no back stack entry, so the host's fallback handles the
            // press instead.
            if (onBackPressed() == Continue) state.value?.onBackPressedFallback?.invoke()
        }
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener { syncWithBackStack() }

    /** Connects this navigator to a (new) host. */
    fun reconnect(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        containerId: () -> Int,
    ) {
        this.containerId = containerId
        // The listener leaves the previous fragment manager first, so the old host's back stack no
        // longer trims this list.
        state.value?.fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        state.value = State(activity, fragmentManager, lifecycleOwner)
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        // The callback is tied to lifecycleOwner, so it is only active while that owner is started
        // and is removed when it is destroyed.
        activity.onBackPressedDispatcher.addCallback(lifecycleOwner, backPressedCallback)
    }

    private fun syncWithBackStack() {
        val manager = state.value?.fragmentManager ?: return
        // The root screen has no back stack entry; a screen pushed without an entry takes the place of the top one.
        val kept = destinations.value.take(manager.backStackEntryCount + 1)
        // Example: with three listed screens and a back stack count that fell from 2 to 1, take(2)
        // keeps the root and the first pushed screen.
        setDestinations(kept)
    }

    private fun setDestinations(list: List<Pair<UiScreenInfo, Destination>>) {
        destinations.value = list
        itemsFlow.value = list.map { it.second }
        backStackEntryCount.value = list.size
    }

    override suspend fun awaitReady() {
        // Suspends until reconnect has set a host state.
        state.filterNotNull().first()
    }

    override fun push(nav: Destination, suppressAddToBackstack: Boolean, allowBack: Boolean, screenResultEntryId: String, showAnimation: Boolean) {
        push(UiScreenInfo(ScreenInfo(screenResultEntryId, null, allowBack), nav), suppressAddToBackstack, showAnimation)
    }

    override fun push(screenInfo: UiScreenInfo, suppressAddToBackstack: Boolean, showAnimation: Boolean) {
        val manager = checkNotNull(state.value).fragmentManager
        val destination = screenInfo.requireDestination()
        val fragment = destination.toFragmentDestination().build().withScreenInfo(screenInfo)
        // The first screen becomes the root: it gets no back stack entry, so back from it falls
        // through to the fallback.
        val isFirst = destinations.value.isEmpty()
        val transaction = manager.beginTransaction().run {
            // Dialog fragments are added without a container under their screen id; other
            // fragments replace the container's content.
            if (fragment is DialogFragment) add(fragment, screenInfo.screenInfo.id) else replace(containerId(), fragment)
        }
        if (!isFirst && !suppressAddToBackstack) transaction.addToBackStack(screenInfo.screenInfo.id)
        transaction.commit()
        // A suppressed push takes the place of the top screen in the list, matching the missing
        // back stack entry: [A, B] plus a suppressed C gives [A, C].
        setDestinations(if (!isFirst && suppressAddToBackstack) destinations.value.dropLast(1) + (screenInfo to destination) else destinations.value + (screenInfo to destination))
    }

    @Deprecated("use [push(nav: Destination, suppressAddToBackstack: Boolean = false)]")
    override fun push(fragment: Fragment, suppressAddToBackstack: Boolean, allowBack: Boolean, screenResultEntryId: String, showAnimation: Boolean) {
        val manager = checkNotNull(state.value).fragmentManager
        // Unlike the other push, this one does not add to destinations, so the list and the pop
        // functions that read it do not see this fragment.
        val transaction = manager.beginTransaction().replace(containerId(), fragment)
        if (!suppressAddToBackstack) transaction.addToBackStack(screenResultEntryId)
        transaction.commit()
    }

    override fun pop(executePendingTransactions: Boolean): Boolean {
        val manager = state.value?.fragmentManager ?: return false
        // The root has no entry, so with none left nothing is popped, and false makes
        // onBackPressed return Continue.
        if (manager.backStackEntryCount == 0) return false
        if (executePendingTransactions) manager.popBackStackImmediate() else manager.popBackStack()
        // The list is trimmed at once. When list and back stack were in step, the listener call
        // that follows the pop finds nothing more to trim.
        setDestinations(destinations.value.dropLast(1))
        return true
    }

    override fun pop(destination: Destination) {
        popUntil(destination, includeMatch = true)
    }

    override fun popAll(immediate: Boolean) {
        val manager = state.value?.fragmentManager ?: return
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0).id
            // Popping inclusively to the first entry's id removes every entry, leaving only the
            // root fragment.
            if (immediate) manager.popBackStackImmediate(first, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            else manager.popBackStack(first, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // take(1) keeps only the root screen, or nothing when the list is empty.
        setDestinations(destinations.value.take(1))
    }

    override fun popBottomSheets(): Boolean =
        popWhileTop { it.unwrapped() is ComposeBottomSheetNav || it is SheetPaneNavigation }

    override fun popOverlays(): Boolean = popWhileTop { it.unwrapped() is OverlayScreen }

    private fun Destination.unwrapped(): Destination =
        (this as? com.ibm.health.common.navigation.android.fragment.ComposeScreenFragmentNav)?.composeNav ?: this

    private fun popWhileTop(predicate: (Destination) -> Boolean): Boolean {
        var popped = false
        // size > 1 keeps the root from being popped even if it matches.
        while (destinations.value.size > 1 && predicate(destinations.value.last().second)) {
            pop()
            popped = true
        }
        return popped
    }

    override fun popUntil(destination: Destination, includeMatch: Boolean) {
        popUntil(includeMatch) { it == destination }
    }

    @Deprecated("use popUntil(destination: Destination, includeMatch: Boolean = false)")
    override fun popUntil(cls: KClass<out Fragment>, includeMatch: Boolean) {
        popUntil(includeMatch) { (it as? FragmentNav)?.fragmentClass == cls }
    }

    /**
     * True whenever some destination matched, even if nothing had to be popped.
     */
    override fun popUntil(includeMatch: Boolean, predicate: (Any) -> Boolean): Boolean =
        popUntilFound(includeMatch) { destination -> destination.takeIf(predicate) } != null

    override fun <T : Any> popUntilFound(includeMatch: Boolean, predicate: (Any) -> T?): T? {
        val found = destinations.value.withIndex().reversed().firstNotNullOfOrNull { (index, entry) ->
            predicate(entry.second)?.let { index to it }
        }
        // keep is how many bottom screens stay: the match's index, or one more to keep the match
        // itself; with no match only the root stays. Example: with five screens and the match at
        // index 2, keep is 3 and two pops run, or keep is 2 and three pops run with includeMatch.
        val keep = found?.let { if (includeMatch) it.first else it.first + 1 } ?: 1
        // coerceAtLeast(1) keeps the root even when the match is the root and includeMatch is set.
        repeat(destinations.value.size - keep.coerceAtLeast(1)) { pop() }
        return found?.second
    }

    override fun popUntilId(id: String, includeMatch: Boolean) {
        val index = destinations.value.indexOfLast { it.first.screenInfo.id == id }
        // Unlike popUntil, an id that is not in the list pops nothing.
        if (index < 0) return
        val keep = if (includeMatch) index else index + 1
        repeat(destinations.value.size - keep.coerceAtLeast(1)) { pop() }
    }

    override fun getDestinations(): List<Pair<UiScreenInfo, Destination>> = destinations.value

    override fun clear() {
        // popAll leaves the root in the list, so the list is emptied afterwards; the root
        // fragment, which has no back stack entry, is not removed here.
        popAll(immediate = false)
        setDestinations(emptyList())
    }

    override fun isEmpty(): Boolean = destinations.value.isEmpty()

    override fun onBackPressed(): Abortable = if (pop()) Abort else Continue

    override fun setOnBackPressedFallback(block: () -> Unit) {
        // Without a host the block is dropped, and a later reconnect builds a new State with the
        // default fallback again.
        state.value?.onBackPressedFallback = block
    }
}

/**
 * The fragment navigator of [activity], showing its screens in the view [containerId]. It lives on
 * the activity's view model and is connected to this activity instance on first use.
 */
fun Navigator(activity: FragmentActivity, containerId: () -> Int): Lazy<Navigator> {
    // The navigator is kept on the view model, so a recreated activity gets the same stack, and
    // reconnect attaches it to the new activity instance.
    val navigator = activity.buildOnViewModel { FragmentNavigator(scope) }
    return lazy { navigator.value.also { it.reconnect(activity, activity.supportFragmentManager, activity, containerId) } }
}

/**
 * The fragment navigator of [fragment], showing its screens in the child view [containerId] with
 * the child fragment manager.
 */
fun Navigator(fragment: Fragment, containerId: () -> Int): Lazy<Navigator> {
    val navigator = fragment.buildOnViewModel { FragmentNavigator(scope) }
    return lazy {
        // The fragment is the lifecycle owner, so the back callback is only active while this
        // fragment is started.
        navigator.value.also { it.reconnect(fragment.requireActivity(), fragment.childFragmentManager, fragment, containerId) }
    }
}
