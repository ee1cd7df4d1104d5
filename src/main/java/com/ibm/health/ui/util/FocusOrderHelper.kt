package com.ibm.health.ui.util

import android.view.View
import android.view.View.FOCUS_BACKWARD
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_FORWARD
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ScrollingView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ibm.health.ui.viewpager2.ViewPagerWrapper
import kotlinx.coroutines.delay

/**
 * Helper for configuring focus order so that ArrowButtons and Tabs are focusable views
 *
 * @param views array of views in desired focus order
 * @param includeChildren if you want to also search children of provided views for possible focus receivers
 */
fun configureTabAndArrowFocusOrder(views: Array<View?>, includeChildren: Boolean = false) {
    // Nulls are dropped first, so `this` in the callbacks is the filtered list and the indexes
    // used below are positions in that list.
    views.filterNotNull().apply {
        forEach { view ->
            view.configureArrowButtonAndTabFocusReceivers(
                onNext = {
                    val activeList = if (includeChildren) {
                        // Rebuilt on every arrow press rather than once at setup, so it reflects
                        // the views as they are when the button is pressed.
                        getWithAllChildren()
                    } else {
                        this
                    }
                    val nextView = activeList.findNextFocusableView(activeList.indexOf(view))
                    if (nextView?.requestFocus() == true) {
                        nextView.performAccessibilityAction(
                            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                        nextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                    }
                },
                onPrev = {
                    val activeList = if (includeChildren) {
                        getWithAllChildren()
                    } else {
                        this
                    }
                    val nextView = activeList.findPrevFocusableView(activeList.indexOf(view))
                    if (nextView?.requestFocus() == true) {
                        nextView.performAccessibilityAction(
                            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                        nextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                    }
                },
            )
        }
    }
}

/**
 * Searches forward from the current view and wraps to the start, skipping the current view. For
 * [A,B,C,D] at C it tries D, then A, then B. Returns null when no other view is valid.
 */
private fun List<View>.findNextFocusableView(currentIndex: Int): View? {
    return (subList(currentIndex, size) - this[currentIndex]).find { it.isValidForFocus() }
        ?: (subList(0, currentIndex) - this[currentIndex]).find { it.isValidForFocus() }
}

/**
 * Runs the forward search on the reversed list. For [A,B,C,D] at C the reversed list is [D,C,B,A],
 * so it tries B, then A, then D.
 */
private fun List<View>.findPrevFocusableView(currentIndex: Int) =
    reversed().findNextFocusableView(reversed().indexOf(this[currentIndex]))

/**
 * A zero width or height, or an alpha of 0, disqualifies a view even when it is visible and
 * enabled.
 */
fun View.isValidForFocus() = isEnabled && visibility == View.VISIBLE && isFocusable && height > 0 && width > 0 && alpha > 0

fun LifecycleOwner.requestViewAndAccesibilityFocus(view: View) {
    lifecycleScope.launchWhenResumed {
        // If it's focusable request focus
        if (view.isValidForFocus()) {
            view.requestFocus()
            view.performAccessibilityAction(
                AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        } else {
            // Only one retry after 100 ms. If the view is still not valid, nothing is focused and
            // no error is raised.
            delay(100)
            if (view.isValidForFocus()) {
                view.requestFocus()
                view.performAccessibilityAction(
                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }
    }
}

/**
 * Counts as bad when the view is null, is a direct child of a ViewPager2, or is a
 * ViewPagerWrapper.
 */
private fun View?.isBadEmbeddedTarget() = this == null || this.parent is ViewPager2 || this is ViewPagerWrapper

/**
 * Picks the focus target for a fragment embedded in this scrolling view
 * @param direction the direction to determine focus search,
 * @param current the currently proposed focus target
 * @param before : View? The candidate view or null if the originating view hasn't implemented
 * this method. The result of this call must be a descendant
 * of before.
 * @param after: View? The candidate view or null if the originating view hasn't implemented
 * this method. The result of this method must be a descendant
 * of after
 */
fun ScrollingView.getFocusTargetForEmbeddedFragment(
    direction: Int,
    current: View?,
    before: View?,
    after: View?
): View? {
    var target: View? = current
    // Used to modify defaults that don't work well for embedded fragments like viewpagers
    val isBackwards = direction == FOCUS_UP || direction == FOCUS_BACKWARD
    val isForwards = direction == FOCUS_DOWN || direction == FOCUS_FORWARD
    // Directions not listed here, such as an unknown value, keep the proposed target unchanged.
    when {
        // Moving left or back replaces a bad target, or this scrolling view itself, with `before`.
        direction == FOCUS_LEFT || isBackwards -> {
            if (target.isBadEmbeddedTarget() || target == this) {
                target = before
            }
        }
        direction == FOCUS_RIGHT -> {
            // When the target already holds focus, focus would not move, so `after` is used
            // instead.
            if (target.isBadEmbeddedTarget() || target?.hasFocus() == true) {
                target = after
            }
        }
        // FORWARDS
        isForwards -> {
            if (target.isBadEmbeddedTarget() || target is TabLayout.TabView) {
                target = after
            }
        }
    }
    // Tab Layout handling, in general want to go directly to a tab
    if (target is TabLayout.TabView) {
        // A proposed tab is first widened to its TabLayout, then resolved to a specific tab below.
        target = target.findParent { p -> p is TabLayout }
    }
    if (target is TabLayout) {
        // If going backwards, want to go to last tab
        target = if (direction == FOCUS_BACKWARD) {
            target.getWithAllChildren().filterIsInstance<TabLayout.TabView>().lastOrNull()
        } else {
            val tabViews = target.getWithAllChildren().filterIsInstance<TabLayout.TabView>()
            // if on tab it will be marked with the index in the tag
            val currentTabIndex = (target.tag as? Int) ?: -1
            tabViews.getOrNull(currentTabIndex)
        } ?: target
    }
    return target
}

@Deprecated(
    message = "Only use for old bottom sheets using `com.ibm.health.ui.bottomsheet.BottomSheetDelegate`"
)
/**
 * Same direction rules as the embedded-fragment version, except that only null counts as bad and
 * there is no tab handling.
 */
fun ScrollingView.getFocusTargetForBottomSheet(
    direction: Int,
    current: View?,
    before: View?,
    after: View?
): View? {
    var target: View? = current
    // Used to modify defaults that are flaky in bottom sheets
    val isBackwards = direction == FOCUS_UP || direction == FOCUS_BACKWARD
    val isForwards = direction == FOCUS_DOWN || direction == FOCUS_FORWARD
    when {
        direction == FOCUS_LEFT || isBackwards -> {
            if (target.isBadBottomSheetTarget() || target == this) {
                target = before
            }
        }
        direction == FOCUS_RIGHT -> {
            if (target.isBadBottomSheetTarget() || target?.hasFocus() == true) {
                target = after
            }
        }
        // FORWARDS
        isForwards -> {
            if (target.isBadBottomSheetTarget()) {
                target = after
            }
        }
    }
    return target
}

private fun View?.isBadBottomSheetTarget() = this == null
