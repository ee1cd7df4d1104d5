/*
 * Draws a divider line under each RecyclerView child whose view type is among the given
 * itemViewType values. The init block loads the line drawable into divider and gives the base
 * class an empty ShapeDrawable. onDrawOver then places the loaded drawable below each matching
 * child.
 */
package com.ibm.health.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.ui.R

/**
 * This decoration will draw a [DividerItemDecoration] between each item for a given [itemViewType]
 */
class EgaDividerItemDecoration(
    val context: Context,
    val orientation: Int,
    private vararg val itemViewType: Int
) : DividerItemDecoration(context, orientation) {

    /**
     * Assigned only when the drawable resource resolves.
     */
    private lateinit var divider: Drawable

    init {
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.ega_common_line_divider)
        if (dividerDrawable != null) {
            setDrawable(ShapeDrawable())
            divider = dividerDrawable
        }
    }

    /**
     * Runs after the children are drawn, so dividers appear on top of item content; they span the
     * parent's width inside its horizontal padding.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Despite its name, this holds the view type, or null when the child has no adapter
            // position or its type is not listed; with itemViewType (1, 3), a type-2 child is
            // skipped and a type-3 child gets a divider.
            val childPos = parent.getChildAdapterPosition(child).takeIf { it != RecyclerView.NO_POSITION }
                ?.let { parent.adapter?.getItemViewType(it)?.takeIf { viewType -> itemViewType.contains(viewType) } }
            if (childPos != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Example: child bottom 200, bottom margin 8 and intrinsic height 2 give divider
                // bounds from 208 to 210.
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
