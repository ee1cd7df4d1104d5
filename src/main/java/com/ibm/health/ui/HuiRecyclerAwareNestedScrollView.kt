package com.ibm.health.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.common.android.utils.isLandscape
import com.ibm.health.ui.util.OverwriteFocusSearchView
import kotlin.math.abs

/**
 * Generic scrollview for use with nested RecyclerViews.
 * In contrast to the original NestedScrollView it doesn't consume scroll events until it
 * hits the bottom/top of the recycler view.
 *
 * @see R.styleable.HuiRecyclerAwareNestedScrollView
 */
class HuiRecyclerAwareNestedScrollView : NestedScrollView, OverwriteFocusSearchView {

    /**
     * The default returns the view the superclass found, unchanged. Assigning a lambda lets a
     * parent substitute another view, or null, for any focus move.
     */
    override var overwriteFocusSearch: (Int, View?) -> View? = { _, view -> view }

    /**Tag of View, that should act like a sticky view, that is excluded from scrolling.*/
    private var stickyViewTag: String = DEFAULT_STICKY_VIEW_TAG

    /**Max number of pixels, this NestedScrollView is allowed to lazily enter upwards*/
    private var lazyReEntryPixels: Int = 0
    /**Additional Information for [lazyReEntryPixels]. Stores how many pixels of the lazy scroll behavious are left.*/
    private var lazyReEntryPixelsLeft: Int = 0

    /** Constructor that takes a context and optional attributes. Gets styled attributes. */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {

        // Without attributes, the default sticky tag applies and lazyReEntryPixels stays 0, which
        // turns off lazy re-entry.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.HuiRecyclerAwareNestedScrollView, 0, 0)

            a.getString(R.styleable.HuiRecyclerAwareNestedScrollView_ega_sticky_view_tag)?.let {
                stickyViewTag = it
            }
            lazyReEntryPixels = a.getDimensionPixelSize(R.styleable.HuiRecyclerAwareNestedScrollView_ega_lazy_reentry_distance, 0)

            a.recycle()
        }
    }

    /**
     * A non-focusable instance never intercepts, so touches always reach its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // view is not focusable -> don't intercept events from it
        return isFocusable && super.onInterceptTouchEvent(ev)
    }

    override fun focusSearch(direction: Int): View? {
        return overwriteFocusSearch.invoke(direction, super.focusSearch(direction))
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return overwriteFocusSearch.invoke(direction, super.focusSearch(focused, direction))
    }

    /**
     * Calculates the distance of the sticky view to the top of this [NestedScrollView].
     */
    private fun getStickyChildDistanceToTop(): Int? {
        // Null when no view carries the tag. Example: this view at screen y 100 and the sticky
        // view at y 340 gives 240. The value is zero or negative once the sticky view is at or
        // above the top.
        return findViewWithTag<View>(stickyViewTag)?.let { stickyView ->
            val scrollLocation = IntArray(2).apply { getLocationOnScreen(this) }
            val stickyLocation = IntArray(2).apply { stickyView.getLocationOnScreen(this) }
            stickyLocation[1] - scrollLocation[1]
        }
    }

    /**
     * In portrait with a RecyclerView target, this method decides who scrolls, and the
     * RecyclerView never scrolls itself. Landscape and other targets keep the default nested
     * scrolling.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (context.isLandscape) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        } else {
            (target as? RecyclerView)?.let { recyclerView ->

                getStickyChildDistanceToTop()?.takeIf { dy > 0 }?.let { stickyChildDistanceToTop ->
                    // Sticky view need to be scrolled completely out of view
                    // before recyclerView is allowed to consume
                    val stickyScroll = stickyChildDistanceToTop.coerceIn(0, dy)
                    // Example: distance 240, dy 300 scrolls this view by 240 and hands the
                    // remaining 60 to the RecyclerView.
                    if (stickyScroll > 0) {
                        scrollBy(0, stickyScroll)
                    }
                    // dy > stickyChildDistanceToTop -> sticky childView can only get
                    // scrolled "stickyChildDistanceToTop" pixels, remaining pixel are consumed by recyclerView
                    val remaining = dy - stickyScroll
                    if (remaining > 0 && recyclerView.canConsume(remaining)) {
                        recyclerView.scrollBy(0, remaining)
                        // RecyclerView was scrolled downward
                        // -> reset remaining lazy re-entry pixels
                        lazyReEntryPixelsLeft = lazyReEntryPixels
                    }
                } ?: run {
                    // Reached only when dy <= 0 or no sticky view exists. The if above yields
                    // Unit, not null, so it never falls through to here.
                    when {
                        // (down-)scroll for lazy-re-entry
                        dy < 0 && lazyReEntryPixelsLeft > 0 && recyclerView.canConsume(dy) -> {
                            // the whole child (recyclerView) of this NestedScrollView
                            // should be lazily scrolled up again, to reveal the sticky child
                            recyclerView.scrollBy(0, dy)
                            // Upward scrolls move the list first until the budget runs out, and
                            // only then does this view scroll back to reveal the sticky view.
                            // Example: budget 100, dy -30 leaves 70.
                            lazyReEntryPixelsLeft = (lazyReEntryPixelsLeft - abs(dy)).coerceAtLeast(0)
                        }

                        //scroll with nested view
                        scrollViewCanConsume(dy) -> scrollBy(0, dy)
                        //scroll with recyclerview
                        recyclerView.canConsume(dy) -> recyclerView.scrollBy(0, dy)
                    }
                }

                // Recycle view will manually consume [dy].
                consumed[1] = dy
            } ?: run { super.onNestedPreScroll(target, dx, dy, consumed, type) }
        }
    }

    /**
     * Upward deltas need this view to have been scrolled; downward deltas need content left below.
     */
    private fun scrollViewCanConsume(scrollDeltaY: Int) =
        (scrollDeltaY > 0 && canScrollVertically(1))
                || (scrollDeltaY < 0 && scrollY > 0)

    /**Can the [scrollDeltaY] be consumed from [RecyclerView]*/
    private fun RecyclerView.canConsume(scrollDeltaY: Int): Boolean {
        return scrollDeltaY > 0 && canScrollVertically(1) ||
                scrollDeltaY < 0 && !isAtTop
    }

    private var forgroundDrawable: Drawable? = null
    override fun getForeground(): Drawable? = forgroundDrawable

    override fun setForeground(foreground: Drawable?) {
        // Mutated so that state changes made here do not leak into other users of the same
        // drawable.
        forgroundDrawable = foreground?.mutate()
        forgroundDrawable?.state = drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Keeps the foreground's pressed and focused states in step with the view's own.
        forgroundDrawable?.state = drawableState
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        forgroundDrawable?.let {
            // Offsetting by the scroll position pins the foreground to the visible area instead of
            // moving it with the content. Example: scrollY 500, height 800 gives bounds 500 to
            // 1300.
            it.setBounds(scrollX, scrollY, width + scrollX, height + scrollY)
            it.draw(canvas)
        }
    }

    /**
     * Only LinearLayoutManager is checked. Any other layout manager counts as not at top, so
     * upward deltas are always offered to the RecyclerView.
     */
    private val RecyclerView.isAtTop
        get() = (layoutManager as? LinearLayoutManager)?.let {
            it.findFirstVisibleItemPosition() == 0
                    && it.findViewByPosition(0)?.top == 0
        } ?: false

    companion object {
        private const val DEFAULT_STICKY_VIEW_TAG = "ega_sticky_view_tag"
    }
}
