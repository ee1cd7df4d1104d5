package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.navigation.HuiScreenWithResult

object `ComposableSingletons$EgkCanScreenKt` {
    /**
     * Renders the CAN screen with a fresh SmartCardState and a no-op result handler, so any result
     * the screen emits is dropped.
     */
    internal val lambda_1: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        val csn = ""
        val smartCard = MockRestorable(SmartCardState())
        val lastLegalLinks = legalLinksForPreview
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        return@lambdaFuncRef EgkCanScreenNav(csn, smartCard, lastLegalLinks, onResultHolder).build().Content()
    }
}
