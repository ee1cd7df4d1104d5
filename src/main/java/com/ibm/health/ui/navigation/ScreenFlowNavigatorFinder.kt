package com.ibm.health.ui.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.activity.compose.LocalActivity
import androidx.fragment.app.Fragment
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.common.navigation.android.NoSuchElementInHierarchy
import com.ibm.health.common.navigation.android.compose.LocalFragment
import com.ibm.health.common.navigation.android.findInHierarchy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Finds the [ScreenFlowNavigator] in the hierarchy of this [Fragment].
 */
public fun Fragment.findScreenFlowNavigator(skip: Int = 0): ScreenFlowNavigator =
    findInHierarchy(skip = skip) {
        (it as? ScreenFlowNavigatorOwner)?.screenFlowNavigator
    }

/**
 * Finds the [ScreenFlowNavigator] in the UI hierarchy, using the current [localFragment] or
 * [activity] if present.
 */
@Composable
public fun findScreenFlowNavigatorOrNull(): ScreenFlowNavigator? {
    val fragment = LocalFragment.current
    val activity = LocalActivity.current
    return try {
        fragment?.findScreenFlowNavigator()
    } catch (e: NoSuchElementInHierarchy) {
        null
    } ?: (activity as? ScreenFlowNavigatorOwner)?.screenFlowNavigator
}

/**
 * Finds the [ScreenFlowNavigator] in the UI hierarchy, using the current [localFragment] or
 * [activity] if present.
 */
@Composable
public fun findScreenFlowNavigator(): ScreenFlowNavigator =
    findScreenFlowNavigatorOrNull()
        ?: throw NoSuchElementInHierarchy("Element not found.")

/**
 * Finds the [ScreenFlowNavigator] of this [Activity] or throws an Exception.
 */
public fun Activity.findScreenFlowNavigator(): ScreenFlowNavigator =
    (this as? ScreenFlowNavigatorOwner)?.screenFlowNavigator
        ?: throw NoSuchElementInHierarchy("Element not found.")

/**
 * Finds the [ScreenFlowNavigator] using [findScreenFlowNavigatorFromCurrentActivityOrNull] and
 * throws an exception if it's null.
 *
 * @see findScreenFlowNavigatorFromCurrentActivityOrNull
 */
public fun findScreenFlowNavigatorFromCurrentActivity(): ScreenFlowNavigator =
    findScreenFlowNavigatorFromCurrentActivityOrNull()
        ?: throw NoSuchElementInHierarchy("Element not found.")

/**
 * Finds the [ScreenFlowNavigator] of the current activity and returns null if there's none, if the
 * activity is finishing or if its navigator isn't in use.
 */
public fun findScreenFlowNavigatorFromCurrentActivityOrNull(): ScreenFlowNavigator? {
    val currentActivity = ActivityNavigator().currentActivityOrNull
    // Returns null for a finishing activity, for an owner whose inUse value is null, and also for
    // any non-owner, since a non-owner passes the in-use check but then fails the cast.
    return (currentActivity
        ?.takeIf { !it.isFinishing }
        ?.takeIf { it !is ScreenFlowNavigatorOwner || it.screenFlowNavigator.inUse.value != null }
        as? ScreenFlowNavigatorOwner
        )?.screenFlowNavigator
}

/**
 * Suspends until the [ActivityNavigator] provides an activity that is not finishing and whose
 * navigator is in use, and returns its [ScreenFlowNavigator], or null if there's none.
 */
public suspend fun findNonFinishingScreenFlowNavigatorOrNull(): ScreenFlowNavigator? {
    val flow = ActivityNavigator().activity.filterNotNull()
    // first suspends until a non-null activity passes the check, so a finishing or unused
    // candidate is skipped and the wait goes on to the next emission.
    val activity = flow.first {
        // Non-owner activities count as open, so the first non-finishing non-owner ends the wait
        // and the function returns null.
        val isOpen = it !is ScreenFlowNavigatorOwner || it.screenFlowNavigator.inUse.value != null
        if (Lumber.enabled) {
            val message =
                "findNonFinishingScreenFlowNavigatorOrNull: candidate $it isFinishing=${it.isFinishing} open=$isOpen"
            // When unit tests are detected, the candidate trace is also printed to stdout so it
            // shows in test output.
            if (detectedUnitTests) {
                println(message)
            }
            Timber.d(null as Throwable?, message)
        }
        !it.isFinishing && isOpen
    }
    return (activity as? ScreenFlowNavigatorOwner)?.screenFlowNavigator
}
