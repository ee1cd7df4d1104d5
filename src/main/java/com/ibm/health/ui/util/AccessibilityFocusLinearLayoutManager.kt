package com.ibm.health.ui.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.ui.HuiActionHeaderViewFrame
import com.ibm.health.ui.R
import kotlinx.coroutines.CoroutineScope

/**
 * Customized [LinearLayoutManager] in order to help with A11y focus.
 * Once the layout is completed, it focuses on the title of a [HuiActionHeaderViewFrame], on the
 * header title found within [recyclerView], or otherwise on [viewForFocus].
 */
public class AccessibilityFocusLinearLayoutManager(
        context: Context,
        private val scope: CoroutineScope?,
        private val viewForFocus: View?,
        private val recyclerView: RecyclerView? = null,
) : LinearLayoutManager(context, VERTICAL, false) {
    /**
     * Runs after every layout pass, so focus is requested again on each relayout.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // A header frame wins; otherwise a given recyclerView takes precedence and viewForFocus is
        // then ignored.
        if (viewForFocus is HuiActionHeaderViewFrame) {
            viewForFocus.requestTitleAccessibilityFocus(scope)
        } else if (recyclerView != null) {
            handleHeaderTitleInRecyclerView(scope, recyclerView)
        } else {
            viewForFocus?.requestAccessibilityFocus(scope)
        }
    }

    private fun handleHeaderTitleInRecyclerView(scope: CoroutineScope?, view: RecyclerView) {
        // Only attached children are searched and the first header title found gets focus; with
        // none, nothing is focused.
        view.children.forEach { child ->
            val myView = child.findViewById<TextView>(R.id.hui_action_header_title)
            if (myView != null) {
                myView.requestAccessibilityFocus(scope = scope)
                return
            }
        }
    }
}
