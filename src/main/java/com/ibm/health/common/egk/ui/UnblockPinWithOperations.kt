package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.show

// The new PIN is passed twice: as the PIN and as its confirmation.
internal suspend fun unblockPinWithOperations(
  operations: SmartCardOperations,
  can: String,
  puk: String,
  newPin: String
) {
  // The result is handed to show() rather than returned, so callers get Unit.
  operations.unblockPin(can, puk, newPin, newPin).show()
}
