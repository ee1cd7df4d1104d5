/*
 * Two Compose previews render the PUK bottom sheet inside the preview theme, differing only in
 * forTransportPin so both variants can be compared.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.smartcard.SmartCardStatePreviewProvider

@Preview
@Composable
fun EIDPukScreenTransport_Preview() {
    HuiPreviewTheme {
        // The first state from SmartCardStatePreviewProvider is wrapped in MockRestorable, and
        // initialPuk keeps its empty default.
        EIDPukScreenNav(
            state = MockRestorable(SmartCardStatePreviewProvider().values.first()),
            forTransportPin = true
        )
            .build().Content()
    }
}

@Preview
@Composable
fun EIDPukScreenNotTransport_Preview() {
    HuiPreviewTheme {
        EIDPukScreenNav(
            state = MockRestorable(SmartCardStatePreviewProvider().values.first()),
            forTransportPin = false
        )
            .build().Content()
    }
}
