/*
 * Draws the trailing icons for a card entry. First comes a closed-eye drawable, pinned to the top
 * of the row with one-unit top and end padding and tinted with the theme's onBackground70 colour.
 * The forward navigation icon follows it.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ibm.health.ui.compose.component.icon.NavigationForwardIcon
import com.ibm.health.ui.compose.theme.HuiTheme

internal object ComposableSingletonsHuiSingleCardEntryKtLambda6 {
    /**
     * The RowScope receiver is what makes align available, so callers must supply a row scope.
     * ComposableSingletonsHuiSingleCardEntryKtLambda9 passes this lambda as entryTrailingIcon.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = com.ibm.ibmhealth_ui_common.R.drawable.hui_ic_eye_closed),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = HuiTheme.dimens.one, end = HuiTheme.dimens.one),
            tint = HuiTheme.colors.background.onBackground70
        )
        NavigationForwardIcon()
    }
}
