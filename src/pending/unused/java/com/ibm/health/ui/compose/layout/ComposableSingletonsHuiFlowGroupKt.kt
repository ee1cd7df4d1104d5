/*
 * Holds four stored composable lambdas: two draw DummyChips, and two place those chip lambdas
 * inside HuiFlowGroup, one with default arguments and one with centered horizontal arrangement.
 */
package com.ibm.health.ui.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HuiFlowGroupKt` {
    val lambda_1: @Composable() () -> Unit = {
        DummyChips()
    }
    val lambda_2: @Composable() () -> Unit = {
        HuiFlowGroup {
            // Calls the stored lambda_1 as the group's content instead of building a new lambda.
            lambda_1()
        }
    }
    val lambda_3: @Composable() () -> Unit = {
        DummyChips()
    }
    val lambda_4: @Composable() () -> Unit = {
        HuiFlowGroup(horizontalArrangement = Arrangement.Center) {
            lambda_3()
        }
    }
}
