/*
 * Holds fixed composable lambdas for the release-code sheet. One renders the legal links. The
 * other builds the sheet for one sample pending authentication with the code "123456" and renders
 * its content.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.runtime.Composable

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

object ComposableSingletonsReleaseCodeBottomSheetKt {
    internal val lambda1: @Composable () -> Unit = { EHealthIdLegalLinks() }

    internal val lambda2: @Composable () -> Unit = {
        ReleaseCodeBottomSheetNav(
            PendingAuthentication(
                "XGJWDK",
                "DiGA",
                FlexibleDateTime.parse("2023-08-01T12:23:51Z"),
                "Safari"
            ),
            "123456"
        ).build().Content()
    }
}
