/*
 * Builds the ripple indications for this module on top of the Material ripple and its ripple
 * configuration local. huiRipple hands out a ripple with no color of its own, so its color comes
 * from the surrounding configuration or content color. NoRippleEffect provides a null
 * configuration, which turns ripples off for its content. NoRippleOnFocus keeps the surrounding
 * configuration but sets the focus alpha to zero. When that configuration has no alphas, it takes
 * them from the theme-based table at the end of the file.
 */
package com.ibm.health.ui.compose.common

import androidx.compose.foundation.Indication
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp

@Composable
fun huiRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
): Indication {
    // Color.Unspecified lets the color be resolved at draw time rather than fixed here.
    return ripple(bounded, radius, Color.Unspecified)
}

@Composable
fun NoRippleEffect(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        content()
    }
}

@Composable
fun NoRippleOnFocus(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalRippleConfiguration provides noRippleOnFocusConfiguration()
    ) {
        content()
    }
}

@Composable
private fun noRippleOnFocusConfiguration(): RippleConfiguration? {
    val currentConfig = LocalRippleConfiguration.current

    // A null configuration means ripples are already off, so null is returned and the content
    // stays without ripples.
    return if (currentConfig == null) {
        null
    } else {
        // A configuration may carry only a color, so the alphas then come from the content color
        // and whether the theme is light.
        val rippleAlpha = currentConfig.rippleAlpha
            ?: defaultRippleAlpha(LocalContentColor.current, MaterialTheme.colors.isLight)

        // Keyed on both inputs, so the same RippleConfiguration instance is reused across
        // recompositions until the surrounding configuration or alphas change.
        remember(currentConfig, rippleAlpha) {
            RippleConfiguration(
                color = currentConfig.color,
                rippleAlpha = RippleAlpha(
                    draggedAlpha = rippleAlpha.draggedAlpha,
                    focusedAlpha = 0F,
                    hoveredAlpha = rippleAlpha.hoveredAlpha,
                    pressedAlpha = rippleAlpha.pressedAlpha
                )
            )
        }
    }
}

/**
 * return the default [RippleAlpha] based on the [contentColor] of the emphasis component
 */
private fun defaultRippleAlpha(contentColor: Color, lightTheme: Boolean): RippleAlpha {
    return when {
        lightTheme -> {
            // In a light theme, white content (luminance 1.0) gets the high-contrast set with
            // pressed 0.24, and black content (luminance 0) gets the low-contrast set with pressed
            // 0.12.
            if (contentColor.luminance() > 0.5) {
                LightThemeHighContrastRippleAlpha
            } else {
                LightThemeLowContrastRippleAlpha
            }
        }
        else -> DarkThemeRippleAlpha
    }
}

private val HighContrastDraggedAlpha = 0.16f
private val HighContrastFocusedAlpha = 0.24f
private val HighContrastHoveredAlpha = 0.08f
private val HighContrastPressedAlpha = 0.24f

private val LowContrastDraggedAlpha = 0.08f
private val LowContrastFocusedAlpha = 0.12f
private val LowContrastHoveredAlpha = 0.04f
private val LowContrastPressedAlpha = 0.12f

private val LightThemeHighContrastRippleAlpha =
    RippleAlpha(
        draggedAlpha = HighContrastDraggedAlpha,
        focusedAlpha = HighContrastFocusedAlpha,
        hoveredAlpha = HighContrastHoveredAlpha,
        pressedAlpha = HighContrastPressedAlpha
    )

private val LightThemeLowContrastRippleAlpha =
    RippleAlpha(
        draggedAlpha = LowContrastDraggedAlpha,
        focusedAlpha = LowContrastFocusedAlpha,
        hoveredAlpha = LowContrastHoveredAlpha,
        pressedAlpha = LowContrastPressedAlpha
    )

/**
 * Used for every dark theme whatever the content color, and the same as the low-contrast set
 * except for a pressed alpha of 0.1.
 */
private val DarkThemeRippleAlpha =
    RippleAlpha(
        draggedAlpha = 0.08f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.04f,
        pressedAlpha = 0.1f
    )
