/*
 * Exposes two composable lambdas for the paged list, each a direct forward of the value held by
 * ComposableSingletonsHuiPagedListKt1 or ComposableSingletonsHuiPagedListKt2.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsHuiPagedListKt {
        @Suppress("EmptyFunctionBlock")
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        ComposableSingletonsHuiPagedListKt1.lambda

    @Suppress("EmptyFunctionBlock")
    internal val lambda_2: @Composable () -> Unit =
        ComposableSingletonsHuiPagedListKt2.lambda
}
