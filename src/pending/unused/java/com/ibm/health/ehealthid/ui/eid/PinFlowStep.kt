/*
 * Stores the current PIN, then shows the new-PIN input screen, whose callback records the chosen
 * PIN on the same data before running block.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.ui.navigation.show

private suspend fun DefaultEIDFlow.pinFlowStep(
    pin: String,
    data: PinFlowData,
    block: suspend () -> EIDFlowData,
): EIDFlowData {
    data.pin = pin

    return navigator.newPinInput()
        .show { newPin ->
            data.newPin = newPin

            block()
        }
}
