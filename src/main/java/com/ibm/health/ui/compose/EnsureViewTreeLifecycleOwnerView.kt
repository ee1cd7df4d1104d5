/*
 * Hosts a ComposeView inside a FrameLayout and, on attach, walks up to the topmost View ancestor
 * to give it a lifecycle owner. init must run before attachment; otherwise lifecycleOwner is still
 * null when onAttachedToWindow passes it on.
 */
package com.ibm.health.ui.compose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Wraps a ComposeView and, when attached, sets the given LifecycleOwner as the view tree
 * LifecycleOwner of the root view if that root has none yet.
 */
class EnsureViewTreeLifecycleOwnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var lifecycleOwner: LifecycleOwner? = null

    fun init(lifecycleOwner: LifecycleOwner, composeView: ComposeView) {
        this.lifecycleOwner = lifecycleOwner
        // Clearing all children means repeated init calls leave only the newest ComposeView in
        // this container.
        removeAllViews()
        removeView(composeView)
        addView(composeView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The owner is set before super.onAttachedToWindow, so it is in place before child views such
     * as the ComposeView are attached.
     */
    override fun onAttachedToWindow() {
        val root = this.findRoot()
        if (root.findViewTreeLifecycleOwner() == null) {
            root.setViewTreeLifecycleOwner(lifecycleOwner)
        }
        super.onAttachedToWindow()
    }

    /**
     * Climbs until the parent is null or not a View; tailrec compiles this to a loop.
     */
    private tailrec fun View.findRoot(): View =
        if (parent == null || parent !is View) this else (parent as View).findRoot()
}
