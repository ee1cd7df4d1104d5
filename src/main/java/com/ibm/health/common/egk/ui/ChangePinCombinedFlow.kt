package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.show

suspend fun BaseEgkScreenFlow<*>.changePinCombinedFlow() {
    val nav = navigator
    nav.canInput(stateRestorable).show { canNav, can ->
        // Current and new PIN are entered on one combined screen.
        changePinCombinedInput(nav, canNav, can)
    }
}
