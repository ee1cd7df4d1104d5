/*
 * Unpacks the two PINs, then opens a card connection in the ChangePin flow and runs the combined
 * PIN change on it.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.ui.navigation.BackNav

internal suspend fun BaseEgkScreenFlow<*>.changePinCombinedScan(
    can: String,
    canNav: BackNav,
    combinedChangePinNav: BackNav,
    pinsToChange: EgkPinsToChange
) {
    // Destructuring follows EgkPinsToChange's component order: first the old PIN, then the new
    // one.
    val (oldPin, newPin) = pinsToChange
    return scanWithConnection(
        EgkPinProcessingFlow.ChangePin,
        can,
        canNav,
        combinedChangePinNav,
        null,
    ) { connection ->
        changePinCombinedOperations(connection, can, oldPin, newPin)
    }
}
