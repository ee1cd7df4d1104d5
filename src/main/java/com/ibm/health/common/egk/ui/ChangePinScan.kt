/*
 * Last step of the separate-screen change: opens a card connection in the ChangePin flow and runs
 * the PIN change with both collected PINs.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav

internal suspend fun BaseEgkScreenFlow<*>.changePinScan(
    can: String,
    canNav: BackNav,
    pinInputNav: BackNav,
    currentPin: String,
    newPin: String
) {
    return scanWithConnection(
        EgkPinProcessingFlow.ChangePin,
        can,
        canNav,
        pinInputNav,
        null
    ) { connection ->
        changePinOperations(connection, can, currentPin, newPin)
    }
}
