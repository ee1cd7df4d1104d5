package com.ibm.health.ui.compose.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Helper method for returning if this color is dark
 * or light.
 */
fun Color.isDark() =
    0.5 > ColorUtils.calculateLuminance(
        toArgb()
    )
