/*
 * After the PUK is entered, asks for a new PIN, then hands all collected inputs to the final
 * unblocking step.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show

internal suspend fun <O : SmartCardOperations> BaseEgkScreenFlow<O>.unblockPinAfterPuk(
  canNav: BackNav,
  can: String,
  pukNav: BackNav,
  puk: String
) {
  navigator.newPinInput().show { newPin ->
    unblockPinAfterNewPin(canNav, can, pukNav, puk, newPin)
  }
}
