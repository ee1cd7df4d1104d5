/*
 * Changes the PIN over an open card connection, passing the new PIN twice after the current one.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.show

internal suspend fun changePinOperations(
    connection: SmartCardOperations,
    can: String,
    currentPin: String,
    newPin: String
) {
    return connection.changePin(can, currentPin, newPin, newPin).show()
}
