/*
 * After the CAN is entered, asks for the PUK, then passes the CAN, the PUK and both screens' back
 * navigations on.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun <O : SmartCardOperations> BaseEgkScreenFlow<O>.unblockPinWithCan(nav: BackNav, can: String) {
  // The receiver of the show block is kept as the PUK screen's BackNav.
  navigator.pukInput(stateRestorable.instance).show { puk -> val inputNav: BackNav = this
    unblockPinAfterPuk(nav, can, inputNav, puk)
  }
}
