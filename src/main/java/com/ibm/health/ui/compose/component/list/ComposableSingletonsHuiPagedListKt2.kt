/*
 * Holds one composable lambda that draws the hui_refresh drawable as an Icon; its null
 * contentDescription leaves it without an accessibility label.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.ibmhealth_ui_common.R

internal object ComposableSingletonsHuiPagedListKt2 {
    val lambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.hui_refresh),
            contentDescription = null
        )
    }
}
