/*
 * Bundles the padding, elevation, shape and colors for the health-ID card. default() builds one
 * from fixed constants, with colors taken from HuiHealthIdCardColorValues.fromConfig(null).
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Data object containing all of the default theming for the [HealthIdCard] making up its distinct components.
 */
data class HuiHealthIdCardTheme internal constructor(
    val padding: PaddingValues,
    val elevation: Dp,
    val shape: Shape,
    val colors: HuiHealthIdCardColorValues,
) {
    companion object {
        /**
         * Gives 24 dp on every side, the same as PaddingValues(24.dp).
         */
        val DEFAULT_PADDING = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
        /**
         * default() passes this value as the elevation argument.
         */
        val DEFAULT_SHADOW = 4.dp
        val DEFAULT_SHAPE = RoundedCornerShape(8.dp)

        /**
         * Create the default [HuiHealthIdCardTheme].
         */
        fun default(): HuiHealthIdCardTheme =
            HuiHealthIdCardTheme(
                DEFAULT_PADDING,
                DEFAULT_SHADOW,
                DEFAULT_SHAPE,
                HuiHealthIdCardColorValues.fromConfig(null)
            )
    }
}
