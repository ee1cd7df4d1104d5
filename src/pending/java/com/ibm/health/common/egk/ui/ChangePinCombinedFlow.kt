package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.show

suspend fun BaseEgkScreenFlow<*>.changePinCombinedFlow() {
    val nav = navigator
    nav.canInput(stateRestorable).show {
        // Current and new PIN entry share one combined form; both handlers run with nav as context
        // receiver.
        val pinForm = pinChangeForm(
            currentPinHandler = {
                context(nav) {
                    changeCurrentPinForm(it.label, handler = it.handler, protectPin = false)
                }
            },
            newPinHandler = {
                context(nav) {
                    enterNewPinForm(it.label, handler = it.handler, protectPin = false)
                }
            },
        )
        nav to pinForm
    }
}
