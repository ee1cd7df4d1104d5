/*
 * Passes the CAN and its back navigation on to unblockPin, in that call's order.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.BackNav

internal suspend fun <O : SmartCardOperations> BaseEgkScreenFlow<O>.unblockPinInput(nav: BackNav, can: String) {
  unblockPin(can, nav)
}
