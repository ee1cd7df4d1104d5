/*
 * Turns an optional button config into Compose padding and shape values, using fixed defaults
 * wherever the config leaves a value unset. Config edges map left to start and right to end, so
 * padding follows the layout direction.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiButtonConfig

data class ButtonThemeValues(
    val padding: PaddingValues,
    val shape: Shape = DEFAULT_SHAPE
) {
    companion object {
        private val DEFAULT_PADDING = PaddingValues(horizontal = 40.dp, vertical = 16.dp)
        /**
         * CircleShape is a fully rounded RoundedCornerShape, so default buttons are pill-shaped.
         */
        val DEFAULT_SHAPE: RoundedCornerShape = CircleShape

        /**
         * Padding and shape fall back separately: a config with only a border radius of 8 gets the
         * 40 by 16 dp default padding and an 8 dp rounded shape.
         */
        fun fromConfig(config: HuiButtonConfig): ButtonThemeValues {
            return ButtonThemeValues(
                padding = config.padding
                    ?.let {
                        PaddingValues(
                            start = it.left.dp,
                            top = it.top.dp,
                            end = it.right.dp,
                            bottom = it.bottom.dp,
                        )
                    }
                    ?: DEFAULT_PADDING,
                shape = config.border
                    ?.let { RoundedCornerShape(it.radius.dp) }
                    ?: DEFAULT_SHAPE
            )
        }
    }
}
