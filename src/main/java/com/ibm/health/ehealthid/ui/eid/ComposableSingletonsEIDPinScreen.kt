/*
 * Holds two composable lambdas that are created once and reused. One shows the legal links. The
 * other builds the PIN screen navigation around a MockRestorable that wraps a default
 * SmartCardState, then renders its content.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable

import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

internal object ComposableSingletonsEIDPinScreen {
    @kotlin.jvm.JvmField
    internal val lambda1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    @kotlin.jvm.JvmField
    internal val lambda2: @Composable () -> Unit = {
        EIDPinScreenNav("", MockRestorable(SmartCardState())).build()
            .Content()
    }
}
