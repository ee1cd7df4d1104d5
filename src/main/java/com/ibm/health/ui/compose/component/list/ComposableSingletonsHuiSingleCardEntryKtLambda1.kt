/*
 * Holds one composable that draws the Material default star icon; its null content description
 * keeps the icon out of accessibility announcements.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHuiSingleCardEntryKtLambda1 {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null
        )
    }
}
