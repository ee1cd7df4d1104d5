/*
 * Provides two SwitchColors presets that differ only in the unchecked thumb colour. Both are built
 * by one private colors function on top of SwitchDefaults.colors.
 */
package com.ibm.health.ui.compose.component.switch_

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.theme.HuiTheme

/** Switch colours from the theme: on the secondary (default) or on the primary background. */
object HuiSwitchDefaults {
    /**
     * The unchecked thumb takes the primary background colour, unlike colorsOnBackgroundPrimary,
     * which uses the secondary one.
     */
    @Composable
    fun colors(): SwitchColors = colors(uncheckedThumb = HuiTheme.colors.background.backgroundPrimary)

    @Composable
    fun colorsOnBackgroundPrimary(): SwitchColors =
        colors(uncheckedThumb = HuiTheme.colors.background.backgroundSecondary)

    /**
     * Both track alphas are set to 1, so the theme's track colours show at full strength instead
     * of the faded Material defaults.
     */
    @Composable
    private fun colors(uncheckedThumb: Color): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = HuiTheme.colors.brand.onBrandAccent,
        checkedTrackColor = HuiTheme.colors.brand.brandAccent70,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = uncheckedThumb,
        uncheckedTrackColor = HuiTheme.colors.background.onBackground60,
        uncheckedTrackAlpha = 1f,
    )
}
