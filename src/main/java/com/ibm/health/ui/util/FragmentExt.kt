/*
 * Extension helpers for fragments: adding, showing and hiding child fragments, lazy argument
 * lookup, accessibility focus across sibling fragments, window height measurements and back-press
 * handling. Child transactions all run on childFragmentManager through addFragmentToManager or
 * commitTransaction, and commit immediately unless commitNow is false. Focus changes apply at once
 * when a fragment already has a view, otherwise they wait until it is started.
 */
package com.ibm.health.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ibm.health.common.android.utils.isLandscape
import com.ibm.health.common.android.utils.isPortrait
import com.ibm.health.ui.R
import com.ibm.health.ui.fab.EgaFloatingActionButton

/**
 * commitNow is passed before skipIfAlreadyAdded here, so keep that order if the call is changed.
 */
fun Fragment.addChildFragment(fragment: Fragment, @IdRes frameId: Int, skipIfAlreadyAdded: Boolean = false, commitNow: Boolean = true): Unit =
    addFragmentToManager(childFragmentManager, fragment, frameId, commitNow, skipIfAlreadyAdded)

/**
 * Same as the container-id overload, but the child is identified by tag.
 */
fun Fragment.addChildFragment(fragment: Fragment, tag: String, skipIfAlreadyAdded: Boolean = false, commitNow: Boolean = true): Unit =
    addFragmentToManager(childFragmentManager, fragment, tag, commitNow, skipIfAlreadyAdded)

fun Fragment.hideFragment(fragment: Fragment, commitNow: Boolean = true) {
    commitTransaction(childFragmentManager, commitNow) {
        it.hide(fragment)
    }
}

fun Fragment.showFragment(fragment: Fragment, commitNow: Boolean = true) {
    commitTransaction(childFragmentManager, commitNow) {
        it.show(fragment)
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Any> Fragment.argument(key: String): Lazy<T> = lazy {
    arguments?.get(key) as T
}

fun Fragment.toggleFragment(visible: Boolean, @IdRes fragmentId: Int, otherContent: View? = null) {
    // With no child under fragmentId the call does nothing, and otherContent keeps its visibility.
    val fragment = childFragmentManager.findFragmentById(fragmentId) ?: return
    if (visible) showFragment(fragment)
    else hideFragment(fragment)
    // otherContent always gets the opposite state: visible=true shows the fragment and hides
    // otherContent.
    otherContent?.isVisible = visible.not()
}

/**
 * Sets the accessibility focus to the last fragment and disables
 * focusability of all the rest of the fragments.
 */
fun Fragment.updateFragmentsFocusability() {
    // An empty list is a no-op; with one fragment, only that fragment is enabled.
    parentFragmentManager.fragments.takeIf(List<Fragment>::isNotEmpty)?.apply {
        lastOrNull()?.let { last ->
            last.updateFocusabilityWhenViewIsReady(true)
            // Every fragment except the last is disabled.
            dropLast(1).forEach { fragment ->
                fragment.updateFocusabilityWhenViewIsReady(false)
            }
        }
    }
}

/**
 * Switch on or off the [setAccessibilityFocusEnabled] flag if the [view]
 * is already created; otherwise wait for that to happen.
 */
private fun Fragment.updateFocusabilityWhenViewIsReady(isEnabled: Boolean) {
    if (view != null) {
        view?.setAccessibilityFocusEnabled(isEnabled)
    } else {
        // Deferred until the lifecycle reaches STARTED; view is checked again because it may still
        // be null then.
        lifecycleScope.launchWhenStarted {
            view?.setAccessibilityFocusEnabled(isEnabled)
        }
    }
}

@Suppress("SameParameterValue")
fun FragmentTransaction.setAnimations(
    @AnimatorRes
    enter: Int = R.animator.ega_sheet_show,
    @AnimatorRes
    exit: Int = R.animator.ega_sheet_hide,
    @AnimatorRes
    popEnter: Int = R.animator.ega_sheet_show,
    @AnimatorRes
    popExit: Int = R.animator.ega_sheet_hide
): FragmentTransaction = setCustomAnimations(enter, exit, popEnter, popExit)

val Fragment.isLandscape: Boolean
    get() = requireContext().isLandscape

val Fragment.isPortrait: Boolean
    get() = requireContext().isPortrait

val Fragment.statusBarHeightPx: Int
    get() = activity?.statusBarHeightInPx() ?: 0

val Fragment.navigationBarHeightPx: Int
    get() = activity?.navigationBarHeightInPx() ?: 0

/**
 * Each part falls back to 0 without an activity; for example, 2400 - 80 - 120 = 2200.
 */
val Fragment.visibleWindowHeightPx: Int
    get() = (activity?.window?.decorView?.height ?: 0) - statusBarHeightPx - navigationBarHeightPx

/**
 * Returns a pair consisting of tabLayout and a button if found in the view hierarchy;
 * otherwise, returns null.
 */
fun Fragment.getTabLayoutAndFabButton(): Pair<View?, View?>? {
    // Null when there is no activity or the decor view is not a ViewGroup.
    val rootView = (activity?.window?.decorView as? ViewGroup)?.getWithAllChildren()
    return rootView?.let { allViews ->
        val tabLayout = allViews
            .filterIsInstance<TabLayout>()
            .firstOrNull()
        val fabButton = allViews
            .filterIsInstance<EgaFloatingActionButton>()
            .firstOrNull()
        // Either element may be null if no view of that type is found.
        tabLayout to fabButton
    }
}

/**
 *  Execute [action] if back press was triggered.
 */
fun Fragment.doOnBackPressed(action: () -> Unit) {
    // The callback is tied to this fragment's lifecycle, so it goes away with it.
    activity?.onBackPressedDispatcher?.also { dispatcher ->
        dispatcher.addCallback(this, enabled = true) {
            action()
            // Disabling before re-dispatching lets the press reach the next handler instead of
            // looping back here, and re-enabling keeps later presses handled.
            isEnabled = false
            dispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
