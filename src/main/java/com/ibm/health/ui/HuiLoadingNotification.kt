/*
 * Shows a notification layout with a continuously spinning image, a text label and a progress bar.
 * The bar is resized toward a fraction of the parent's width. Init reads the text from the
 * HuiTlNotification styleable and starts the rotation at once, so the spinner runs from
 * construction onward. Callers drive the bar by calling showProgress with a fraction whenever
 * progress changes.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.animations.ResizeAnimation
import com.ibm.health.ui.databinding.EgaCommonComponentLoadingNotificationBinding
import kotlin.math.roundToLong

class HuiLoadingNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: EgaCommonComponentLoadingNotificationBinding =
        EgaCommonComponentLoadingNotificationBinding.inflate(LayoutInflater.from(context), this)

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiTlNotification,
            0, 0
        )
        array.apply {
            // A missing attribute gives empty text rather than null, since the property is
            // non-null.
            text = getString(R.styleable.HuiTlNotification_ega_text) ?: ""
        }
        array.recycle()
        // binding is initialized above this block, so the imageView getter already resolves here.
        startRotation()
    }

    /**
     * These are getters rather than stored fields, so each access reads from binding.
     */
    private val imageView: ImageView
        get() = binding.egaComponentLoadingNotificationImageView

    private val progressView: LinearLayout
        get() = binding.egaComponentLoadingNotificationProgress

    private val textView: TextView
        get() = binding.egaComponentLoadingNotificationText

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    fun showProgress(progress: Double) {
        // The parent must be a View, or the cast throws. Before layout its width is 0, which gives
        // a target of 0.
        val width = (parent as View).width
        // The progress is a fraction of the parent width, e.g. 0.25 of 800 px gives 200. Values
        // above 1 exceed the parent.
        val finalWidth = (progress * width).roundToLong()
        val animation = ResizeAnimation(progressView, finalWidth)
        // The accelerate interpolator starts the resize slowly and speeds it up over the 600 ms
        // duration.
        animation.interpolator = AccelerateInterpolator()
        animation.duration = DEFAULT_ANIMATION_DURATION.toLong()
        progressView.apply {
            setAnimation(animation)
            startAnimation(animation)
        }
    }

    private fun startRotation() {
        // Pivots of 0.5 relative to itself turn the image about its center, a full 0 to 360
        // degrees every 600 ms. The linear interpolator keeps the speed constant, and INFINITE
        // repeats it without end.
        val rotateAnimation = RotateAnimation(
            DEFAULT_FROM_ROTATION_DEGREES,
            DEFAULT_TO_ROTATION_DEGREES,
            Animation.RELATIVE_TO_SELF,
            DEFAULT_ROTATION_VALUE,
            Animation.RELATIVE_TO_SELF,
            DEFAULT_ROTATION_VALUE
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = DEFAULT_ANIMATION_DURATION.toLong()
        rotateAnimation.repeatCount = Animation.INFINITE
        imageView.startAnimation(rotateAnimation)
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION: Int = 600
        const val DEFAULT_ROTATION_VALUE: Float = 0.5f
        const val DEFAULT_FROM_ROTATION_DEGREES: Float = 0f
        const val DEFAULT_TO_ROTATION_DEGREES: Float = 360f
    }
}
