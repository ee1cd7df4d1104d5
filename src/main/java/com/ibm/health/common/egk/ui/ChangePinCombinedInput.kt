/*
 * Collects old and new PIN on one screen, then scans the card with the CAN and both back handles.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun BaseEgkScreenFlow<*>.changePinCombinedInput(
    navigator: EgkNavigator,
    canNav: BackNav,
    can: String
) {
    // Inside the lambda, this is the combined screen's BackNav, passed on so the scan step can
    // navigate back.
    return navigator.combinedChangePinInput(stateRestorable).show { pinsToChange: EgkPinsToChange -> val combinedChangePinNav: BackNav = this
        changePinCombinedScan(can, canNav, combinedChangePinNav, pinsToChange)
    }
}
