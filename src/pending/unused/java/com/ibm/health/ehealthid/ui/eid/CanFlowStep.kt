/*
 * Stores the entered CAN on the shared flow data, then continues through pinFlow.
 */
package com.ibm.health.ehealthid.ui.eid

private suspend fun DefaultEIDFlow.canFlowStep(
    can: String,
    data: PinFlowData,
    block: suspend () -> EIDFlowData
): EIDFlowData {
    data.can = can

    return pinFlow(data, block)
}
