package com.ibm.health.common.navigation.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.utils.ReentrantMutex
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Single contract for both the compose and fragment backends; type reports which one is active,
 * and several push and pop defaults differ between the two.
 */
interface Navigator {
    val type: NavigatorType
    /**
     * Null until a host is attached. Because of the out projection, callers can read the value
     * through this reference but cannot assign it.
     */
    val state: MutableStateFlow<out State?>
    val scope: CoroutineScope

    val mutex: ReentrantMutex
    /**
     * These are StateFlows, so a new collector gets the latest value first, and equal consecutive
     * values are conflated.
     */
    val itemsFlow: StateFlow<List<Destination>>
    val fragments: StateFlow<List<Fragment>>
    val destinations: StateFlow<List<Pair<UiScreenInfo, Destination>>>
    val backStackEntryCount: StateFlow<Int>

    suspend fun awaitReady()

    /**
     * Pushes a generic [Destination] forward. Compose version can also be influenced by [Orientation].
     * @param suppressAddToBackstack if false, normal behavior will be followed.
     * Defaults to the best default, meaning:
     *  - all fragment Screens/overlays are added to the fragment backstack
     *  - all non-fragment Screens/overlays are *NOT* added to the fragment backstack
     *  - fragment DialogFragments are *always* added to the fragment backstack
     *  - compose Dialogs are never inserted into the fragment backstack
     *  - a *suppressAddToBackstack* of true will override these defaults for all types of Destinations.
     * @param allowBack enable using the back button or onBackPressed() to navigate back
     * @param screenResultEntryId in case your Screen returns a response to the callingScreen, a screen result id can be assigned.
     *  For fragments, this is automatic.
     * @param showAnimation determines whether an animation is to be considered for rendering
     */
    fun push(
        nav: Destination,
        suppressAddToBackstack: Boolean = false,
        allowBack: Boolean = true,
        screenResultEntryId: String = UUID.Random().toString(),
        showAnimation: Boolean = true
    )

    fun push(screenInfo: UiScreenInfo, suppressAddToBackstack: Boolean = false, showAnimation: Boolean = true)

    /**
     * Pushes a Fragment forward. Depending on type of Fragment looks in the fragment backstack or not.
     * Default behavior using following defaults:
     *  - all fragment Screens/overlays are added to the fragment backstack
     *  - all non-fragment Screens/overlays are *NOT* added to the fragment backstack
     *  - fragment DialogFragments are *always* added to the fragment backstack
     *  - compose Dialogs are never inserted into the fragment backstack
     *  - a *suppressAddToBackstack* of true will override these defaults for all types of Destinations.
     * @param suppressAddToBackstack if true, performs a soft transition of the underlying fragment transaction. The fragment
     *                               transaction will then be inserted into a backstack and reordered,
     *                               but the view model does not care about this.
     *                               The fragment when actually pushed on screen is determined by its object type.
     * @param allowBack enable using the back button or onBackPressed() to navigate back
     * @param screenResultEntryId in case your Screen returns a response to the callingScreen, a screen result id can be assigned.
     *  For fragments, this is automatic.
     * @param showAnimation: determines whether an animation is to be considered for rendering. Fragments only.
     */
    @Deprecated("use [push(nav: Destination, suppressAddToBackstack: Boolean = false)]")
    fun push(
        fragment: Fragment,
        suppressAddToBackstack: Boolean = false,
        allowBack: Boolean = true,
        screenResultEntryId: String = UUID.Random().toString(),
        showAnimation: Boolean = true
    )

    /**
     * Pops the current screen back.
     * returns false if the current screen is the last one. returns true on successful pop
     *
     * @param executePendingTransactions execute fragment transaction immediately, defaults to false
     */
    fun pop(executePendingTransactions: Boolean = false): Boolean

    /**
     * Pops until the reference value (such as a fragment or a shared compose value) is found. The Reference value itself is popped as well.
     */
    fun pop(destination: Destination)

    /**
     * Pops all, i.e. sets a completely new Screen stack with only one element inside.
     *
     * @param immediate execute fragment transaction immediately, defaults to false
     */
    fun popAll(immediate: Boolean = false)

    /**
     * pops all top most modal bottom sheets
     * strictly speaking modal bottom sheets can exist not just on top, but also below dialogs or overlays
     * since their rendering might depend on a window "scrim", or partly invisible touch interceptor layer in front
     * of potential dialogs, popup menus, etc.
     *
     * example:
     * one call pops one modal bottom sheet
     * with [[MOD, MOD, MOD, ....]] you would need to call [Navigator.popBottomSheets] until the main screen is found
     *
     * @returns true if an pop was executed
     */
    fun popBottomSheets(): Boolean

    /**
     * pops all top most dialogs, or overlays popup menus, or compose popups like date pickers or sliders
     *
     * @return true if an pop was executed
     */
    fun popOverlays(): Boolean

    /**
     * pops until the given [destination] has been found or start of stack has been reached
     */
    fun popUntil(destination: Destination, includeMatch: Boolean = false)

    /**
     * pops until a Fragment object has been found or start of stack has been reached
     *
     * List[["ROOT", FRAG, "FRAG", FRAG]] -> matches: cls = FRAG, includeMatch = false -> obj = "FRAG" -> pop 2 times -> ["ROOT", FRAG]
     * List[["ROOT", FRAG, "FRAG", FRAG]] -> matches: cls = FRAG, includeMatch = true -> obj = FRAG -> pop 3 times -> ["ROOT"]
     * List[["ROOT", FRAG, "FRAG", FRAG]] -> matches: cls = null, includeMatch = false -> pop 3 times
     * List[["ROOT", FRAG, "FRAG", FRAG]] -> matches: cls = String, includeMatch = false -> pop 3 times
     */
    @Deprecated("use popUntil(destination: Destination, includeMatch: Boolean = false)")
    fun popUntil(cls: KClass<out Fragment>, includeMatch: Boolean = false)

    /**
     * pops until a compose object has been found or start of stack has been reached
     * no guarantee for composable properties of Destination items
     *
     * List[["ROOT", FRAG, COMP, FRAG]] -> matches: predicate = { it::class == COMP } -> obj = COMP -> pop 3 times -> ["ROOT", FRAG]
     * List[["ROOT", FRAG, COMP, FRAG]] -> matches: predicate = { it::class == COMP } -> obj = "FRAG" -> pop 2 times -> ["ROOT", FRAG, COMP]
     * List[["ROOT", FRAG, COMP, FRAG]] -> matches: predicate = { it::class == String } -> none found -> pop 3 times
     *
     * @return Boolean == "match found"
     */
    fun popUntil(includeMatch: Boolean = false, predicate: (Any) -> Boolean): Boolean

    /**
     * similar as [popUntil] but returns the value found
     *
     * List[["ROOT", FRAG, COMP, FRAG]] -> val foundDest: Destination? = popUntilFound(predicate = { it::class == Screen} )?.second -> prints screenId of ROOT via foundDest?.screenId
     */
    fun <T : Any> popUntilFound(includeMatch: Boolean = false, predicate: (Any) -> T?): T?

    /**
     * pops until a certain Destination.screenId is found
     *
     * List[["ROOT", COMP, FRAG, COMP]] -> matches: predicate = { it.screenId == fragmentNav.screenId } -> pop 2 times -> ["ROOT", COMP] -> includeMatch = true
     */
    fun popUntilId(id: String, includeMatch: Boolean = false)

    /**
     * Each entry pairs a Destination with its UiScreenInfo, the same shape the destinations flow
     * emits, but returned as a plain list.
     */
    fun getDestinations(): List<Pair<UiScreenInfo, Destination>>

    // **************
    // Common actions
    // **************

    val activity: ComponentActivity
        get() = checkNotNull(state.value).activity

    /**
     * The getters re-read state.value on every access, so they follow the current host. While
     * state is null, checkNotNull throws IllegalStateException.
     */
    val fragmentManager: FragmentManager
        get() = checkNotNull(state.value).fragmentManager

    val lifecycleOwner: LifecycleOwner
        get() = checkNotNull(state.value).lifecycleOwner

    /**
     * Use with care! Resets the state of the Navigation stack.
     */
    fun clear()

    /**
     * Returns true if this class only has the initial compose value contained (the root value assigned by (e.g. NavigationRootScreen)
     * On the flip side, if the root value has not been replaced by some other or initial Destination, this flow is deemed "empty"
     */
    fun isEmpty(): Boolean

    /**
     * Handles the back button press.
     * @return Abortable object. See [Abortable.abort] for more information.
     */
    fun onBackPressed(): Abortable

    /**
     * Sets a block of code which gets executed if the Fragment/Compose back stack can not be manipulated further.
     */
    fun setOnBackPressedFallback(block: () -> Unit)

    /**
     * Host-bound objects; the activity, fragmentManager and lifecycleOwner getters above read them
     * from here.
     */
    interface State {
        // Mutable, so the fallback can be replaced on an existing State without publishing a new
        // one.
        var onBackPressedFallback: () -> Unit
        val activity: ComponentActivity
        val fragmentManager: FragmentManager
        val lifecycleOwner: LifecycleOwner
    }
}
