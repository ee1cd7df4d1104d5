/*
 * Holds four shared composable lambdas that each draw a default HuiDivider, shaped for three slot
 * types: one taking a Boolean, two with a LazyItemScope receiver, and one with no arguments.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("MagicNumber")
object ComposableSingletonsHuiDividerKt {
    /**
     * The Boolean argument is ignored, so the same divider is drawn whatever value is passed.
     */
    internal val lambda_1: @Composable (Boolean) -> Unit = { HuiDivider() }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = { HuiDivider() }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { HuiDivider() }

    internal val lambda_4: @Composable () -> Unit = { HuiDivider() }
}
