/*
 * Runs button content with Material's minimum interactive size enforcement turned off, so buttons
 * are not padded out to the minimum touch-target size.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun HuiButtonCompositionProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        HuiButtonCompositionProviderContent(content)
    }
}
