/*
 * Starts the separate-screen PIN change: shows CAN entry, then hands the CAN and that screen's
 * back handle to PIN input.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun BaseEgkScreenFlow<*>.changePinCanInput() {
    return navigator.canInput(stateRestorable).show { can: String -> val canNav: BackNav = this
        changePinPinInput(navigator, can, canNav)
    }
}
