/*
 * Holds two fixed composable lambdas for the eID CAN screen: the legal links and a preview render.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

/**
 * Composable lambdas used by the eID CAN screen and its preview.
 */
internal object ComposableSingletonsEIDCanScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * Builds the screen's nav from an empty string, a mock-wrapped default SmartCardState and
     * false, then renders its Content.
     */
    internal val lambda_2: @Composable () -> Unit = {
        EIDCanScreenNav(
            "",
            MockRestorable(SmartCardState()),
            false,
        ).build().Content()
    }
}
