package com.ibm.health.ui.compose.component.button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

/**
 * Delete icon without content description.
 */
internal val IconButtonMixedCDIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
}
