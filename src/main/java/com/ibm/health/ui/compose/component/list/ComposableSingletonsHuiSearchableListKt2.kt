/*
 * Holds one composable lambda that draws the hui_ic_search drawable as an Icon with no content
 * description.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

internal object ComposableSingletonsHuiSearchableListKt2 {
    /**
     * The tint is read from HuiTheme.colors each time the lambda is composed, not when this object
     * is created.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.hui_ic_search),
            contentDescription = null,
            tint = HuiTheme.colors.background.onBackground100
        )
    }
}
