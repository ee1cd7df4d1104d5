package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.show

// Asks for the CAN and continues the PIN unblocking with it.
internal suspend fun <O : SmartCardOperations> BaseEgkScreenFlow<O>.unblockPinFlow() {
  // Passes stateRestorable itself, while the PUK screen receives stateRestorable.instance.
  navigator.canInput(stateRestorable).show { can -> val nav: BackNav = this
    unblockPinInput(nav, can)
  }
}
