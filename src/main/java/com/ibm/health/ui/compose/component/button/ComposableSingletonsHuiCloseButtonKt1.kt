package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable

/**
 * Content showing a [HuiCloseButton] with an empty click handler.
 */
internal val ComposableSingletonsHuiCloseButtonKt1: @Composable () -> Unit = {
  HuiCloseButton(onClick = {})
}
