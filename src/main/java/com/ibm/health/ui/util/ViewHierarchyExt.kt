package com.ibm.health.ui.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** This view and, depth first, every view below it. */
@get:JvmName("withAllChildrenList")
val View.withAllChildren: List<View>
    get() = getWithAllChildren()

/** Same as [withAllChildren]. */
fun View.getWithAllChildren(): List<View> {
    val result = mutableListOf(this)
    if (this is ViewGroup) children.forEach { result += it.getWithAllChildren() }
    return result
}

/** The direct children of this group. */
fun ViewGroup.getChildren(): List<View> = children.toList()

/** The parents of this view, nearest first. */
fun View.parentHierarchy(): Sequence<View> =
    generateSequence(parent as? View) { it.parent as? View }

/** Calls [listener] with this group and each view added to it from now on. */
fun ViewGroup.onChildViewAdded(listener: (parent: View, child: View) -> Unit) {
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) = listener(parent, child)
        override fun onChildViewRemoved(parent: View, child: View) = Unit
    })
}

/** Inflates [layoutRes] with this group as parent, without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

private fun View.screenRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/** True when this view and [other] cover a common area on screen. */
fun View.isOverlapping(other: View): Boolean = Rect.intersects(screenRect(), other.screenRect())

/** How far the bottom of this view reaches below the top of [other] on screen (negative: above it). */
fun View.differenceBetweenBottomAndTopOf(other: View): Int = screenRect().bottom - other.screenRect().top

/** Sets the paddings given as dimension resources; the others keep their value. */
fun View.setPaddings(
    @DimenRes left: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes right: Int? = null,
    @DimenRes bottom: Int? = null,
) = updatePadding(
    left = left?.let { resources.getDimensionPixelSize(it) } ?: paddingLeft,
    top = top?.let { resources.getDimensionPixelSize(it) } ?: paddingTop,
    right = right?.let { resources.getDimensionPixelSize(it) } ?: paddingRight,
    bottom = bottom?.let { resources.getDimensionPixelSize(it) } ?: paddingBottom,
)

/** Raises each padding that is smaller than [minPadding] to it. */
fun View.enforceMinPadding(@DimenRes minPadding: Int) {
    val min = resources.getDimensionPixelSize(minPadding)
    setPadding(
        maxOf(paddingLeft, min), maxOf(paddingTop, min), maxOf(paddingRight, min), maxOf(paddingBottom, min)
    )
}

/** Applies [padding] on all sides when the view has no padding of its own. */
fun View.applyDefaultPaddingIfNeeded(@DimenRes padding: Int) {
    if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
        val px = resources.getDimensionPixelSize(padding)
        setPadding(px, px, px, px)
    }
}

/** Enables the view, or disables it and fades it to half opacity. */
fun View.enableViewOrFade(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else DISABLED_ALPHA
}

private const val DISABLED_ALPHA = 0.5f

/** Adds a vertical divider between the items. */
fun RecyclerView.addDefaultItemDecoration() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

object ScreenUtil {
    /** The size of the current window in pixels. */
    fun getScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
