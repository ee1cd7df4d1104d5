package com.ibm.health.common.navigation.android

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import android.os.Bundle
import android.view.View

/** Something that holds a [Navigator]: an activity or fragment hosting a navigation stack. */
interface NavigatorOwner {
    val navigator: Navigator

    /** Called when an overlay fragment was added on top of this owner's stack. */
    fun onOverlayHasBeenAdded(fragment: Fragment) {}

    /** Called when an overlay fragment of this owner's stack was closed. */
    fun onOverlayHasBeenClosed(fragment: Fragment) {}
}

/** Marks a screen that is shown as a pane of a bottom sheet. */
interface SheetPaneNavigation {
    /** The fragment that stands modal over the screens below while the pane is shown: the pane itself. */
    fun getModalOverlayFragment(): Fragment = this as Fragment

    /** Called when the user taps outside the sheet; by default nothing happens. */
    fun onClickOutside() {}
}

/** A screen shown as an overlay, which may itself show a modal overlay fragment. */
interface OverlayNavigation {
    fun getModalOverlayFragment(): Fragment?
}

/** The navigator of the nearest [NavigatorOwner] around this fragment. */
fun Fragment.findNavigator(): Navigator = findInHierarchy { (it as? NavigatorOwner)?.navigator }

/** The first fragment of [navigator], topmost first, for which [selector] gives a value. */
fun <T : Any> findFragment(navigator: Navigator, selector: (Fragment) -> T?): T? =
    navigator.fragments.value.asReversed().firstNotNullOfOrNull(selector)

/** Acts as if the user pressed back. */
fun Activity.triggerBackPress() {
    (this as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: finish()
}

/** Acts as if the user pressed back in this fragment's activity. */
fun Fragment.triggerBackPress() {
    activity?.triggerBackPress()
}

/** Navigates back [count] times from this fragment. */
fun Fragment.triggerBackNavigation(count: Int) {
    repeat(count) { triggerBackPress() }
}

/** The fragments of the host's fragment manager, updated as fragments come and go. */
@OptIn(ExperimentalCoroutinesApi::class)
fun CoroutineScope.fragmentsStateFlow(state: StateFlow<Navigator.State?>): StateFlow<List<Fragment>> =
    state.flatMapLatest { hostState ->
        val manager = hostState?.fragmentManager ?: return@flatMapLatest flowOf(emptyList())
        callbackFlow {
            val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                    trySend(manager.fragments.toList())
                }

                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    trySend(manager.fragments.toList())
                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    trySend(manager.fragments.toList())
                }
            }
            trySend(manager.fragments.toList())
            manager.registerFragmentLifecycleCallbacks(callbacks, false)
            awaitClose { manager.unregisterFragmentLifecycleCallbacks(callbacks) }
        }
    }.stateIn(this, SharingStarted.Eagerly, emptyList())
