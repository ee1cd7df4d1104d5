package com.ibm.health.ui.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * This class is a wrapper around a view pager 2 with user input disabled.
 * Views added through [addView] are ignored, only the wrapped [ViewPager2] is kept as child.
 */
open class ViewPagerWrapper(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    open val viewPager2: ViewPager2 = ViewPager2(context, attrs).apply {
        isUserInputEnabled = false
        // Goes through the FrameLayout addView overload, because the one-argument addView override
        // below drops every child.
        super.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Delegates straight to the wrapped pager, so the wrapper keeps no adapter of its own.
     */
    open var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2.adapter
        set(value) {
            viewPager2.adapter = value
        }

    /**
     * Ignores child views added from outside, e.g. via XML.
     */
    override fun addView(child: View) {}
}
