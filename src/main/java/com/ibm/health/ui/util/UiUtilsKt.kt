package com.ibm.health.ui.util

import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Converts integer dp value to its pixel representation.
 */
fun toPx(dp: Int, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Resolves the height of the status bar in pixels.
 */
fun ContextWrapper.statusBarHeightInPx(): Int {
    // getIdentifier returns 0 when the platform lacks this dimen, and getDimensionPixelSize(0)
    // then throws Resources.NotFoundException.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(id)
}

/**
 * Resolves the height of the navigation bar in pixels.
 */
fun ContextWrapper.navigationBarHeightInPx(): Int {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(id)
}

/**
 * Truncates: 10 px at density 2.625 gives 3.8, returned as 3 dp.
 */
val Int.dp: Int
    /**
     * Converts integer pixel value to its dp representation.
     *
     * Beware: It creates this value from the current system resources.
     */
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates rather than rounds: 10 dp at density 2.625 gives 26.25, returned as 26 px.
 */
val Int.px: Int
    /**
     * Converts integer dp value to its pixel representation.
     *
     * Beware: It creates this value from the current system resources, if you want to use this on a [Resources] object use the [toPx] method instead.
     */
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Convert a boolean value to a visibility integer which can be used in [android.view.View.visibility].
 *
 * A false value is resolved as [invisible] (by default [View.GONE]) and true to [View.VISIBLE].
 */
@Deprecated("Android provides a better solution with View.isVisible.")
fun Boolean.toVisibility(invisible: Int = View.GONE) = if (this) View.VISIBLE else invisible
