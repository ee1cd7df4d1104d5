/*
 * Provides shared composable lambdas for navigation rows: a forward icon for row-scoped content,
 * two person icons, and a warning icon sized and tinted from the theme.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.icon.HuiIcon
import com.ibm.health.ui.compose.theme.HuiTheme

@Suppress("MagicNumber")
object ComposableSingletonsHuiNavigationRowKt {
    /**
     * The RowScope receiver lets this lambda fill a row slot; it only places HuiIcon.Forward.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = { HuiIcon.Forward() }

    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it; lambda_3 is identical.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Default.Person, null)
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(Icons.Default.Person, null)
    }

    /**
     * The size and tint are read from HuiTheme each time this composes, so the icon follows the
     * active theme's doubleHalf dimension and warning signal color.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            Icons.Default.Warning,
            null,
            Modifier.size(HuiTheme.dimens.doubleHalf),
            HuiTheme.colors.signal.warning
        )
    }
}
