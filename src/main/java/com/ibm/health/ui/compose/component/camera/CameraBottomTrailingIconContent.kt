/*
 * Wraps a composable trailing icon so that invoking the wrapper renders that icon unchanged.
 */
package com.ibm.health.ui.compose.component.camera

import androidx.compose.runtime.Composable

internal class CameraBottomTrailingIconContent(private val trailingIcon : @Composable () -> Unit) {
    @Composable
    operator fun invoke() = trailingIcon()
}
