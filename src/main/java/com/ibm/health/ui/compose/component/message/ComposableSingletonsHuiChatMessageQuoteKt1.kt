/*
 * Holds one composable lambda, created once, that shows the close icon from the common UI
 * resources with a "Close" content description for accessibility.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.ibmhealth_ui_common.R

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming",
)
internal val ComposableSingletonsHuiChatMessageQuoteKt1: @Composable () -> Unit = {
    Icon(
        contentDescription = "Close",
        painter = painterResource(R.drawable.ega_hui_ic_close_white),
    )
}
