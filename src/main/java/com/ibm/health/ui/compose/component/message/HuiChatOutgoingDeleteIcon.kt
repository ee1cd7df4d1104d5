/*
 * Builds a delete control for outgoing chat messages from two composable lambdas. The icon lambda
 * draws a trash drawable and is passed as the content of a HuiIconButton. The value lambda runs in
 * a RowScope so it can align the button within a row, and it tags the button for tests.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

@Suppress("UnusedPrivateMember")
private object HuiChatOutgoingDeleteIcon {
    /**
     * A null contentDescription marks the trash icon as decorative for accessibility services.
     */
    val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.hui_ic_trash),
            contentDescription = null,
        )
    }

    /**
     * The semantics block sets suppressInvalidTestTag before huiTestTag adds the "Delete" tag. The
     * button is centred vertically in the row and padded at the bottom by the theme's doubleHalf
     * dimension.
     */
    val value: @Composable RowScope.() -> Unit = {
        HuiIconButton(
            modifier = Modifier
                // The "Delete" tag is intentionally not validated.
                .semantics { suppressInvalidTestTag = true }
                .huiTestTag("Delete")
                .align(Alignment.CenterVertically)
                .padding(bottom = HuiTheme.dimens.doubleHalf),
            onClick = {},
            content = icon,
        )
    }
}
