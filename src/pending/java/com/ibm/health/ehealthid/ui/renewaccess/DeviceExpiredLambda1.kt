package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.toScreenFlowRestorable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fixed inputs: eidWasDeleted is false and the restorable flow starts at true.
 */
internal val deviceExpiredLambda1: @Composable () -> Unit = {
    DeviceExpiredNav(
        eidWasDeleted = false,
        restorable = MutableStateFlow(true).toScreenFlowRestorable(),
    ).build().Content()
}
