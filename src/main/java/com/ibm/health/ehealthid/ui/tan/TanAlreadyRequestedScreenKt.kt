/*
 * Two Compose previews render the already-requested screen for an SMS TAN. The first passes a
 * cooldown of null, which shows no counter and enables continue. The second passes the current
 * time, which shows the counter and disables continue. Each preview builds the nav args directly
 * and calls Content itself.
 */
@file:JvmName("TanAlreadyRequestedScreenKt")

package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

import kotlinx.coroutines.flow.MutableStateFlow

@Preview
@Composable
fun TanAlreadyRequestedScreen_Preview() {
    HuiPreviewTheme(false) {
        TanAlreadyRequestedScreen(
            TanAlreadyRequestedNav(
                tanType = TanType.SMS,
                cooldown = ScreenFlowRestorable(MutableStateFlow(null)),
            )
        ).Content()
    }
}

@Preview
@Composable
fun TanAlreadyRequestedScreenWithCounter_Preview() {
    HuiPreviewTheme(false) {
        // The flow's type argument is written out as nullable so it has the same type as the
        // null-holding flow in the other preview; only its initial value differs.
        TanAlreadyRequestedScreen(
            TanAlreadyRequestedNav(
                tanType = TanType.SMS,
                cooldown =
                ScreenFlowRestorable(
                    MutableStateFlow<FlexibleDateTime?>(ZonedDateTime.now().toFlexibleDateTime())
                ),
            )
        ).Content()
    }
}
