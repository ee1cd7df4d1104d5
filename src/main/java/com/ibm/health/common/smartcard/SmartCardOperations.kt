/*
 * Lists the card actions available over a connection: changing or unblocking the PIN. Each takes
 * the CAN, a new PIN and its confirmation, and returns a ResultNav.
 */
package com.ibm.health.common.smartcard

import com.ibm.health.common.ui.navigation.ResultNav

interface SmartCardOperations {
    fun changePin(can: String, currentPin: String, newPin: String, newPinConfirmation: String): ResultNav<Unit>
    fun unblockPin(can: String, puk: String, newPin: String, newPinConfirmation: String): ResultNav<Unit>
}
