/*
 * Navigation entry points for smart-card flows; each returns a ResultNav typed by what its screen
 * yields, and the PIN and combined-change screens receive the restorable SmartCardState.
 */
package com.ibm.health.common.smartcard.ui

import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.CloseConfirmationNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.Restorable

interface SmartCardNavigator : CloseConfirmationNavigator {

    fun pinInput(
        state: Restorable<SmartCardState>,
    ): ResultNav<String>

    fun newPinInput(): ResultNav<String>

    fun pukBlocked(): ResultNav<Unit>

    fun combinedChangePinInput(
        state: Restorable<SmartCardState>,
    ): ResultNav<EgkPinsToChange>

    /**
     * Reports the outcome together with the flow type and yields Unit.
     */
    fun finished(
        success: Boolean,
        type: SmartCardFlowType,
    ): ResultNav<Unit>

}
