/*
 * Wraps Lottie animations for Compose so that, in test mode, each composable draws only an empty
 * Box with the given modifier instead of loading or playing anything. The raw-resource overload
 * loads a composition and hands it to the composition overload, which tints layers with colors
 * from the theme's animation theme. The loading animation loops forever and tints every layer with
 * a single color.
 */
package com.ibm.health.ui.compose.animation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.resolve
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.ibmhealth_ui_common.R

@Composable
fun HuiLottieAnimation(
    modifier: Modifier = Modifier,
    iterations: Int = 1,
    @RawRes rawRes: Int
): Unit = if (LocalTestMode.current) {
    // Test mode returns before rememberLottieComposition runs, so the raw resource is never
    // loaded.
    Box(modifier)
} else {
    // The composition's value stays null until loading finishes, so the delegate must accept a
    // nullable composition.
    HuiLottieAnimation(
        modifier = modifier,
        iterations = iterations,
        composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes)).value
    )
}

@Composable
fun HuiLottieAnimation(
    modifier: Modifier = Modifier,
    iterations: Int = 1,
    composition: LottieComposition?
) {
    if (LocalTestMode.current) {
        Box(modifier = modifier)
    } else {
        // Each theme color entry becomes one dynamic property. The key path "**", key, "**"
        // matches a layer named key at any depth, plus everything under it. An empty color map
        // leaves the animation untinted.
        val theme = HuiTheme.componentTheme.animationTheme
        // Tint every layer matching a themed key with its configured color.
        val dynamicProperties = theme.colors.map { (key, value) ->
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(value.resolve().toArgb(), PorterDuff.Mode.SRC_ATOP),
                keyPath = arrayOf("**", key, "**")
            )
        }.toTypedArray()
        LottieAnimation(
            modifier = modifier,
            composition = composition,
            iterations = iterations,
            dynamicProperties = rememberLottieDynamicProperties(
                *dynamicProperties,
            )
        )
    }
}

@Composable
fun HuiLoadingAnimation(
    modifier: Modifier = Modifier,
    color: Color = HuiTheme.colors.brand.brandAccent70,
    @RawRes rawRes: Int = R.raw.hui_loading_animation
) {
    if (LocalTestMode.current) {
        Box(modifier = modifier)
    } else {
        // The single "**" key path matches every layer. SRC_ATOP swaps each layer's color for the
        // given one while keeping the layer's own alpha.
        LottieAnimation(
            composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes)).value,
            modifier = modifier,
            iterations = LottieConstants.IterateForever,
            dynamicProperties = rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    LottieProperty.COLOR_FILTER,
                    PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP),
                    "**"
                )
            )
        )
    }
}
