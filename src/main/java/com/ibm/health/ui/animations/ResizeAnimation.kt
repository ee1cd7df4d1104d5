package com.ibm.health.ui.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the width of [view] from its width at creation time to [targetWidth].
 *
 * It handles this by updating the layout width of the [view] parameter.
 *
 * @param view The view that shall be resized to the target width.
 * @param targetWidth The target width that [view] should resize to.
 */
class ResizeAnimation(internal var view: View, internal val targetWidth: Long) : Animation() {

    /**
     * Captured once at construction, so a view that has not been laid out yet starts from width 0.
     */
    private val startWidth: Int = view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val difference = targetWidth - startWidth
        // Example: start 100, target 300, at time 0.5 gives 100 + 200 * 0.5 = 200.
        val resizeRatio = startWidth + difference * interpolatedTime
        view.layoutParams.width = resizeRatio.toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
