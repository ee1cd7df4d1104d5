package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.toScreenFlowRestorable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fixed inputs: isClosable is false and canUseAlternativeLogin starts at true.
 */
internal val deviceExpiredLambda1: @Composable () -> Unit = {
    DeviceExpiredNav(
        isClosable = false,
        canUseAlternativeLogin = MutableStateFlow(true).toScreenFlowRestorable(),
    ).build().Content()
}
