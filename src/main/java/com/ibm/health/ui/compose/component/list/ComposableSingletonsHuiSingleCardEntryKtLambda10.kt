/*
 * Provides one reusable composable that shows the default Material star icon with no content
 * description, matching the one in ComposableSingletonsHuiSingleCardEntryKtLambda1.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHuiSingleCardEntryKtLambda10 {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null
        )
    }
}
