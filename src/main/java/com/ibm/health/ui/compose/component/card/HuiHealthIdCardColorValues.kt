/*
 * Supplies the colors of a health ID card in three states: default, highlight and success. Each
 * state has an indicator background, an indicator foreground and a card background. fromConfig
 * builds the set from an optional config. Every color is a composable lambda, so the config lookup
 * and the HuiTheme fallback run only when a card reads the color during composition, not when
 * fromConfig is called.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.theme.HuiHealthIdCardConfig
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.resolve

data class HuiHealthIdCardColorValues(
    val default: Elements,
    val highlight: Elements,
    val success: Elements,
) {
    companion object {
        /**
         * A null config, a null state entry or a null single color each fall through to the
         * HuiTheme color for that slot. For example, a config that sets only highlight.background
         * supplies that one color, and the other eight come from the theme. With no config,
         * success uses signal.success for both its indicator background and its indicator
         * foreground.
         */
        fun fromConfig(
            config: HuiHealthIdCardConfig.Colors?,
        ): HuiHealthIdCardColorValues =
            HuiHealthIdCardColorValues(
                default =
                    Elements(
                        indicatorBackground = {
                            config?.default?.indicatorBackground?.resolve()
                                ?: HuiTheme.colors.background.onBackground30
                        },
                        indicatorForeground = {
                            config?.default?.indicatorForeground?.resolve()
                                ?: HuiTheme.colors.background.onBackground70
                        },
                        background = {
                            config?.default?.background?.resolve()
                                ?: HuiTheme.colors.background.onBackground10
                        },
                    ),
                highlight =
                    Elements(
                        indicatorBackground = {
                            config?.highlight?.indicatorBackground?.resolve()
                                ?: HuiTheme.colors.signal.info20
                        },
                        indicatorForeground = {
                            config?.highlight?.indicatorForeground?.resolve()
                                ?: HuiTheme.colors.signal.info
                        },
                        background = {
                            config?.highlight?.background?.resolve()
                                ?: HuiTheme.colors.signal.info10
                        },
                    ),
                success =
                    Elements(
                        indicatorBackground = {
                            config?.success?.indicatorBackground?.resolve()
                                ?: HuiTheme.colors.signal.success
                        },
                        indicatorForeground = {
                            config?.success?.indicatorForeground?.resolve()
                                ?: HuiTheme.colors.signal.success
                        },
                        background = {
                            config?.success?.background?.resolve()
                                ?: HuiTheme.colors.signal.success10
                        },
                    ),
            )
    }

    /**
     * Each field must be invoked inside a composable, because the fallback reads HuiTheme.colors.
     * Equality of this data class compares the lambda instances, so two results of fromConfig with
     * the same config are not equal.
     */
    data class Elements(
        val indicatorBackground: @Composable () -> Color,
        val indicatorForeground: @Composable () -> Color,
        val background: @Composable () -> Color,
    )
}
