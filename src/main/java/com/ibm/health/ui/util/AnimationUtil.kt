package com.ibm.health.ui.util

import android.content.Context
import android.graphics.ColorFilter
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ibm.ibmhealth_ui_common.R

object AnimationUtil {
    fun configureLottieDrawable(
        context: Context,
        lottieDrawable: LottieDrawable,
        repeatCount: Int = LottieDrawable.INFINITE,
        rawRes: Int,
        colorId: Int = R.color.ega_hui_backgroundSecondary,
    ) {
        // Loading is asynchronous. All setup happens in the listener, so the drawable plays only
        // once the composition exists.
        val lottieTask = LottieCompositionFactory.fromRawRes(context, rawRes)
        lottieTask.addListener { lottieComp ->
            lottieDrawable.composition = lottieComp
            // One solid colour is applied to every layer, replacing the animation's own colours.
            val filter = SimpleColorFilter(ContextCompat.getColor(context, colorId))

            // Creates a new KeyPath from one or more string arguments. KeyPath will resolve ** into a fuzzy match for any number of levels.
            val keyPath = KeyPath("**")

            // Defines a callback for an animatable value property, either Keyframe animations or static animations. It can be used to intercept the value that would otherwise be returned by LottieAnimationView.setProgress or LottieAnimationView.setFrame and use a custom value instead.
            val callback = LottieValueCallback<ColorFilter>(filter)

            // Adds a ValueCallback for a particular Keypath. The method provides precise type matching so your ValueCallback must match or return the same type as the Property being callback on.
            lottieDrawable.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)

            // To make an animation loop indefinitely, set value to -1 (LottieDrawable.INFINITE).
            lottieDrawable.repeatCount = repeatCount
            // Playback starts after the composition, tint and repeat count are set, so the first
            // cycle already uses them.
            lottieDrawable.playAnimation()
        }
    }
}
