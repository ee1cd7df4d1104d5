/*
 * Pairs the composable left button with its focus-order identifier.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable

data class LeftButtonDefinition(
    val leftButtonSlot: @Composable () -> Unit,
    val leftButtonFocusIdentifier: String,
)
