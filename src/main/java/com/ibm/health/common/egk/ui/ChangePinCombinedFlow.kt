package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

suspend fun BaseEgkScreenFlow<*>.changePinCombinedFlow() {
    val nav = navigator
    nav.canInput(stateRestorable).show { can -> val canNav: BackNav = this
        // Current and new PIN are entered on one combined screen.
        changePinCombinedInput(nav, canNav, can)
    }
}
