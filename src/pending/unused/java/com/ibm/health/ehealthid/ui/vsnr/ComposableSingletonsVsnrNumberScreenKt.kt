/*
 * Holds two composable lambdas as fields. One shows the legal links, and the other builds the VSNR
 * number screen around a fresh mock input state and renders its content.
 */
package com.ibm.health.ehealthid.ui.vsnr

import androidx.compose.runtime.Composable

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

object `ComposableSingletons$VsnrNumberScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    internal val lambda_2: @Composable () -> Unit = {
        VsnrNumberScreenNav(MockRestorable(InputState())).build().Content()
    }
}
