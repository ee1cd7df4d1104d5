/*
 * Supplies a composable that draws the outlined Material check-circle icon in the theme's
 * brandAccent70 colour, with no content description;
 * ComposableSingletonsHuiSingleCardEntryKtLambda8 hands it to HuiStatus as the status icon.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiTheme

internal object ComposableSingletonsHuiSingleCardEntryKtLambda7 {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.CheckCircle,
            contentDescription = null,
            tint = HuiTheme.colors.brand.brandAccent70
        )
    }
}
