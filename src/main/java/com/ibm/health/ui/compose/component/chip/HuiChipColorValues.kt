package com.ibm.health.ui.compose.component.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.theme.HuiChipConfig
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.resolve

/**
 * Represents the colors used by a chip in different states.
 *
 * @property backgroundColor Color for the background when the chip is enabled
 * @property selectedBackgroundColor Color for the background when the chip is selected
 * @property contentColor Color for the content (label) when the chip is enabled
 * @property selectedContentColor Color for the content (label) when the chip is selected
 * @property disabledBackgroundColor Color for the background when the chip is disabled
 * @property disabledContentColor Color for the content (label) when the chip is disabled
 *
 */
data class HuiChipColorValues(
    val backgroundColor: @Composable () -> Color,
    val selectedBackgroundColor: @Composable () -> Color,
    val disabledBackgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
    val selectedContentColor: @Composable () -> Color,
    val disabledContentColor: @Composable () -> Color,
) {

    /**
     * fromConfig need not be called in composition: each color is a lambda, so the config color
     * and the HuiTheme fallback are only read when the chip invokes it while composing, and they
     * follow the theme then in effect. Fallback is per color, so a null config or any missing
     * entry takes the theme default for that color alone. Both content colors share the same
     * default, so selection changes only the background unless configured.
     */
    companion object {

        /**
         * Creates a new [HuiChipColorValues] with the colors derived from a [HuiChipConfig].
         * Any color not found in the config will fall back to the defaults colors.
         */
        fun fromConfig(
            config: HuiChipConfig.Colors?
        ) = HuiChipColorValues(
            backgroundColor = {
                config?.backgroundColor?.resolve()
                    ?: HuiTheme.colors.background.backgroundSecondary
            },
            selectedBackgroundColor = {
                config?.selectedBackgroundColor?.resolve()
                    ?: HuiTheme.colors.brand.brandAccent20
            },
            disabledBackgroundColor = {
                config?.disabledBackgroundColor?.resolve()
                    ?: HuiTheme.colors.background.onBackground10
            },
            contentColor = {
                config?.contentColor?.resolve()
                    ?: HuiTheme.colors.background.onBackground100
            },
            selectedContentColor = {
                config?.selectedContentColor?.resolve()
                    ?: HuiTheme.colors.background.onBackground100
            },
            disabledContentColor = {
                config?.disabledContentColor?.resolve()
                    ?: HuiTheme.colors.background.onBackground60
            },
        )
    }
}
