/*
 * Provides a composable that builds EgkPinScreenNav and renders its Content. It passes an empty
 * csn, the preview legal links, a fresh SmartCardState in MockRestorable and a no-op result
 * callback. The argument order differs from the CAN screen, which takes the card state second.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.navigation.HuiScreenWithResult

object `ComposableSingletons$EgkPinScreenKt` {
    internal val lambda_1: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        val csn = ""
        val lastLegalLinks = legalLinksForPreview
        val smartCard = MockRestorable(SmartCardState())
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        return@lambdaFuncRef EgkPinScreenNav(csn, lastLegalLinks, smartCard, onResultHolder).build().Content()
    }
}
