package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ExitScreenFlowException

/**
 * Finish the [PendingAuthenticationsFlow].
 *
 * Always throws an [ExitScreenFlowException].
 */
private suspend fun DefaultPendingAuthenticationsFlow.exitScreenFlow(): Nothing {
    // The Nothing return type lets callers use this call wherever a value is expected, because it
    // ends the flow.
    throw ExitScreenFlowException()
}
