/*
 * Asks for the current PIN after CAN entry and passes it, with this screen's back handle, to new
 * PIN entry.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun BaseEgkScreenFlow<*>.changePinPinInput(
    navigator: EgkNavigator,
    can: String,
    canNav: BackNav
) {
    return navigator.pinInput(stateRestorable).show { currentPin: String -> val pinInputNav: BackNav = this
        changePinNewPinInput(navigator, can, canNav, pinInputNav, currentPin)
    }
}
