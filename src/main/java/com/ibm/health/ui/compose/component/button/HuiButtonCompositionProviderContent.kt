/*
 * Invokes the given content unchanged, with no added locals or layout.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable

@Composable
internal fun HuiButtonCompositionProviderContent(content: @Composable () -> Unit) {
    content()
}
