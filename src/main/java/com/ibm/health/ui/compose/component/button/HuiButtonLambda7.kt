package com.ibm.health.ui.compose.component.button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable

/**
 * Place icon without content description.
 */
internal val IconButtonGroupSameStyleDiffSizeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Place, contentDescription = null)
}
