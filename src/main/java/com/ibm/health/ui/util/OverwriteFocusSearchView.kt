package com.ibm.health.ui.util

import android.view.View
import androidx.core.view.ScrollingView

interface OverwriteFocusSearchView : ScrollingView {

    /**
     * By default, if a View (f.e. RecyclerView ) has multiple views that are not focusable, it won't scroll to the child properly,
     * but rather scroll to the top or bottom depending on the focused item. This can be overwritten with a custom focus search implementation.
     */
    var overwriteFocusSearch: (direction: Int, focused: View?) -> View?

    /**
     * Implementation for backwards-compatibility with old bottom sheets.
     *
     * DO NOT USE THIS METHOD FOR NEW UI
     *
     * @param targetViews Optional focus targets passed on to [getFocusTargetForBottomSheet].
     */
    @Deprecated(message = "Only use for old bottom sheets using `com.ibm.health.ui.bottomsheet.BottomSheetDelegate`")
    fun setFocusSearchForBottomSheet(targetViews: Pair<View?, View?>?) {
        // Each call replaces any earlier override; the lambda uses this view and the given pair
        // whenever a focus search runs, and a null pair passes null for both targets.
        overwriteFocusSearch = { direction, focused ->
            getFocusTargetForBottomSheet(direction, focused, targetViews?.first, targetViews?.second)
        }
    }

    /**
     * Overwrites the focus search so that the [ScrollingView] uses [getFocusTargetForEmbeddedFragment]
     * to find the next focus target.
     *
     * @param targetViews Optional focus targets passed on to [getFocusTargetForEmbeddedFragment].
     */
    fun setFocusSearchForEmbeddedFragment(targetViews: Pair<View, View>?) {
        // Works like the bottom-sheet variant but searches through the embedded-fragment logic;
        // calling it again also replaces the previous override.
        overwriteFocusSearch = { direction, focused ->
            getFocusTargetForEmbeddedFragment(direction, focused, targetViews?.first, targetViews?.second)
        }
    }
}
