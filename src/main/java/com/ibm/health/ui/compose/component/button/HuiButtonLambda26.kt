package com.ibm.health.ui.compose.component.button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable

/**
 * Place icon for a button.
 * The icon's content description is null because the button also has a text description.
 */
internal val SimpleButtonIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Place, contentDescription = null)
}
