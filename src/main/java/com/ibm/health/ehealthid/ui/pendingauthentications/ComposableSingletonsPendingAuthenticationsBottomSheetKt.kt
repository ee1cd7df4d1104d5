/*
 * Holds fixed composable lambdas for the pending-authentications sheet. One renders the legal
 * links. The other builds the sheet's navigation arguments from a hard-coded list of two sample
 * authentications and renders the built screen's content.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.runtime.Composable

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

import kotlinx.coroutines.flow.MutableStateFlow

object ComposableSingletonsPendingAuthenticationsBottomSheetKt {
    internal val lambda1: @Composable () -> Unit = { EHealthIdLegalLinks() }

    /**
     * The list is wrapped in a MutableStateFlow inside MockRestorable because the sheet collects
     * that flow through pendingAuths.instance. The two entries share client and browser and differ
     * only in code and timestamp.
     */
    internal val lambda2: @Composable () -> Unit = {
        PendingAuthenticationsBottomSheetNav(
            MockRestorable(
                MutableStateFlow(
                    listOf(
                        PendingAuthentication(
                            "XGJWDK",
                            "DiGA",
                            FlexibleDateTime.parse("2023-08-01T12:23:51Z"),
                            "Safari"
                        ),
                        PendingAuthentication(
                            "ABCDEF",
                            "DiGA",
                            FlexibleDateTime.parse("2023-08-01T12:20:00Z"),
                            "Safari"
                        )
                    )
                )
            )
        ).build().Content()
    }
}
