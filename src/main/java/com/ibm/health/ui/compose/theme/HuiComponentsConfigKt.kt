/*
 * Resolves a light/dark colour pair to a Compose Color, parsing whichever string matches the
 * current theme with Android's parseColor.
 */
package com.ibm.health.ui.compose.theme

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.utils.isDarkTheme

@Composable
fun HuiColorConfig.resolve(): Color {
    return if (isDarkTheme()) Color(AndroidColor.parseColor(this.dark))
    else Color(AndroidColor.parseColor(this.light))
}
