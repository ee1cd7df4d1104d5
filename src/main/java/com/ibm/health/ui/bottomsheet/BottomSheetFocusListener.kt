package com.ibm.health.ui.bottomsheet

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.view.ScrollingView
import com.ibm.health.ui.util.parentHierarchy

internal class BottomSheetFocusListener(
    private val fragment: BaseBottomSheetFragment
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Scrolls the newly focused view up until it is no longer covered by the bottom bar.
     * If the fragment provides a focus changed scroll handler, it is scrolled by [bottomBarHeight] instead.
     */
    override fun onGlobalFocusChanged(oldFocusView: View?, newFocusView: View?) {
        // A null new focus, such as cleared focus, is ignored.
        newFocusView?.let { focusedView ->
            when (val difference = fragment.differenceBetweenBottomAndBottomBarTop(newFocusView = focusedView)) {
                // the focused view reaches below the top of the bottom bar.
                in 1..Int.MAX_VALUE -> {
                    // Skipped once the fragment has no view, for example before creation or after
                    // destruction.
                    if (fragment.view != null) {
                        val rootScrollView = fragment.focusChangedScrollHandler
                        if (rootScrollView != null) {
                            // Scrolls by the full bar height, not by the measured overlap.
                            rootScrollView.scrollBy(0, fragment.bottomBarHeight)
                        } else {
                            // Scroll the vertically scrollable parents one after another
                            // until the focused view is no longer covered.
                            var remaining = difference
                            for (parent in focusedView.parentHierarchy()) {
                                // Only parents that can still scroll down are used; all others are
                                // skipped.
                                if ((parent is ScrollView || parent is ScrollingView) && parent.canScrollVertically(1)) {
                                    parent.scrollBy(0, remaining)
                                    // The overlap is measured again because a parent may scroll
                                    // less than asked. Example: overlap 50, parent scrolls 30,
                                    // next parent gets 20.
                                    remaining = fragment.differenceBetweenBottomAndBottomBarTop(newFocusView = focusedView)
                                    if (remaining <= 0) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                else -> return
            }
        }
    }
}
