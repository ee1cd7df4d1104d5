/*
 * Provides a composable that builds EgkPukScreenNav and renders its Content. It uses the same
 * inputs in the same order as the PIN screen variant: an empty csn, the preview legal links, a
 * fresh SmartCardState in MockRestorable and a result callback that ignores its argument.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.navigation.HuiScreenWithResult

object `ComposableSingletons$EgkPukScreenKt` {
    internal val lambda_1: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        val csn = ""
        val lastLegalLinks = legalLinksForPreview
        val smartCard = MockRestorable(SmartCardState())
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        return@lambdaFuncRef EgkPukScreenNav(csn, lastLegalLinks, smartCard, onResultHolder).build().Content()
    }
}
