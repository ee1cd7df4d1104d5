/*
 * Builds the set of per-component themes for buttons, inputs, the health ID card, chips and
 * animation, either from built-in defaults or from an optional HuiComponentsConfig. fromConfig
 * reads each config section through null-safe chains. Any value missing at any level falls back to
 * a DEFAULT constant, a default constructor or an empty map. Card and chip colors are the
 * exception: the possibly null section goes straight to their own fromConfig. Button sections are
 * also converted by their component types, while numeric sizes become dp here.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.component.button.ButtonThemeValues
import com.ibm.health.ui.compose.component.button.HuiAttachmentButtonTheme
import com.ibm.health.ui.compose.component.button.HuiButtonTheme
import com.ibm.health.ui.compose.component.card.HuiHealthIdCardColorValues
import com.ibm.health.ui.compose.component.card.HuiHealthIdCardTheme
import com.ibm.health.ui.compose.component.chip.HuiChipColorValues
import com.ibm.health.ui.compose.component.chip.HuiChipTheme
import com.ibm.health.ui.compose.component.input.HuiInputTheme
import com.ibm.health.ui.compose.component.input.HuiTextInputType

/**
 * Immutable bundle of component themes. Each constructor default is the unconfigured style, so
 * callers can override just one part with copy.
 */
data class HuiComponentTheme(
    val buttonTheme: HuiButtonTheme = HuiButtonTheme(),
    val inputTheme: HuiInputTheme = HuiInputTheme(),
    val healthIdCardTheme: HuiHealthIdCardTheme = HuiHealthIdCardTheme.default(),
    val chipTheme: HuiChipTheme = HuiChipTheme(),
    val animationTheme: HuiAnimationTheme = HuiAnimationTheme(),
) {
    companion object {
        /**
         * Passes the same values as the constructor defaults and leaves animationTheme at its
         * default HuiAnimationTheme().
         */
        @Composable
        fun default() =
            HuiComponentTheme(
                buttonTheme = HuiButtonTheme(),
                inputTheme = HuiInputTheme(),
                healthIdCardTheme = HuiHealthIdCardTheme.default(),
                chipTheme = HuiChipTheme(),
            )

        /**
         * A null config, or a missing section within it, leaves every value built directly here at
         * its default.
         */
        fun fromConfig(config: HuiComponentsConfig?): HuiComponentTheme {
            // Each button slot is converted independently, so configuring only primary still keeps
            // the default secondary, secondarySmall, tertiary and attachment styles.
            val buttonTheme =
                HuiButtonTheme(
                    primary = config?.buttons?.primary?.let(ButtonThemeValues::fromConfig)
                        ?: HuiButtonTheme.DEFAULT_PRIMARY_BUTTON_STYLE,
                    secondary = config?.buttons?.secondary?.let(ButtonThemeValues::fromConfig)
                        ?: HuiButtonTheme.DEFAULT_SECONDARY_BUTTON_STYLE,
                    secondarySmall = config?.buttons?.secondarySmall?.let(ButtonThemeValues::fromConfig)
                        ?: HuiButtonTheme.DEFAULT_SECONDARY_SMALL_BUTTON_STYLE,
                    tertiary = config?.buttons?.tertiary?.let(ButtonThemeValues::fromConfig)
                        ?: HuiButtonTheme.DEFAULT_TERTIARY_BUTTON_STYLE,
                    attachmentButtonTheme = (config?.buttons?.attachmentButton?.let(HuiAttachmentButtonTheme::fromConfig)
                        ?: HuiButtonTheme.DEFAULT_ATTACHMENT_BUTTON_STYLE)
                )

            // A missing animation section gives an empty color map rather than null.
            val animationTheme = config?.animation?.colors ?: emptyMap()

            val inputTheme =
                HuiInputTheme(
                    type =
                        when (config?.inputs?.type) {
                            // Only FILLED maps to FILLED; a null type or any other enum value
                            // falls through to OUTLINE.
                            HuiInputFieldType.FILLED -> HuiTextInputType.FILLED
                            else -> HuiTextInputType.OUTLINE
                        }
                )

            // HuiHealthIdCard default values
            val healthIdCardPadding =
                config?.healthIdCard?.padding?.let { padding ->
                    PaddingValues(
                        start = padding.left.dp,
                        top = padding.top.dp,
                        end = padding.right.dp,
                        bottom = padding.bottom.dp,
                    )
                } ?: HuiHealthIdCardTheme.DEFAULT_PADDING

            // The elevation number is read as dp, for example 4 becomes 4.dp.
            val healthIdCardShadowElevation =
                config?.healthIdCard?.shadow?.elevation?.dp ?: HuiHealthIdCardTheme.DEFAULT_SHADOW

            // One radius rounds all four corners equally, for example 12 gives
            // RoundedCornerShape(12.dp).
            val healthIdCardShape =
                config?.healthIdCard?.border?.radius?.let { radius -> RoundedCornerShape(radius.dp) }
                    ?: HuiHealthIdCardTheme.DEFAULT_SHAPE

            val healthIdCardColorValues = HuiHealthIdCardColorValues.fromConfig(config?.healthIdCard?.colors)

                        // Config left and right were mapped to start and end padding, so they swap
                        // sides in right-to-left layouts.
                        val healthIdCardTheme =
                HuiHealthIdCardTheme(
                    padding = healthIdCardPadding,
                    elevation = healthIdCardShadowElevation,
                    shape = healthIdCardShape,
                    colors = healthIdCardColorValues,
                )

            val chipTheme = HuiChipTheme(HuiChipColorValues.fromConfig(config?.chip?.colors))

            // The raw color map is wrapped in HuiAnimationTheme only here, at the final assembly.
            return HuiComponentTheme(
                buttonTheme = buttonTheme,
                inputTheme = inputTheme,
                healthIdCardTheme = healthIdCardTheme,
                chipTheme = chipTheme,
                animationTheme = HuiAnimationTheme(colors = animationTheme),
            )
        }
    }
}
