/*
 * Reports whether the system is in dark mode, read during composition.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun isDarkTheme(): Boolean {
    return isSystemInDarkTheme()
}
