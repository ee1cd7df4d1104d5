/*
 * Asks for the new PIN after the current one, then starts the scan carrying the CAN, both back
 * handles and both PINs.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun BaseEgkScreenFlow<*>.changePinNewPinInput(
    navigator: EgkNavigator,
    can: String,
    canNav: BackNav,
    pinInputNav: BackNav,
    currentPin: String
) {
    return navigator.newPinInput().show { newPin: String ->
        changePinScan(can, canNav, pinInputNav, currentPin, newPin)
    }
}
