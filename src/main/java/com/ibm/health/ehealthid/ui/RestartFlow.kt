/*
 * Always throws RestartFlowException; the Nothing return type lets callers use it as an expression
 * that ends the current path.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.RestartFlowException

private suspend fun EHealthIdIdentificationFlow.restartFlow(): Nothing {
    throw RestartFlowException()
}
