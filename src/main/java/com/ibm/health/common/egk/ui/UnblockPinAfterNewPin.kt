/*
 * Last step of PIN unblocking: once the new PIN is known, scans the card and unblocks it with the
 * CAN, PUK and new PIN.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.BackNav

internal suspend fun <O : SmartCardOperations> BaseEgkScreenFlow<O>.unblockPinAfterNewPin(
  canNav: BackNav,
  can: String,
  pukNav: BackNav,
  puk: String,
  newPin: String
) {
  scanWithConnection(
    EgkPinProcessingFlow.UnblockPin,
    can,
    canNav,
    null,
    pukNav
  ) {
    unblockPinWithOperations(it, can, puk, newPin)
  }
}
