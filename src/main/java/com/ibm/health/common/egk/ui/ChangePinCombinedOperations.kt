/*
 * Runs the PIN change on an open card connection; the new PIN fills both of the last two
 * arguments.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.show

internal suspend fun changePinCombinedOperations(
    connection: SmartCardOperations,
    can: String,
    oldPin: String,
    newPin: String
) {
    return connection.changePin(can, oldPin, newPin, newPin).show()
}
