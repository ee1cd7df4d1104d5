/*
 * Declares navigation for entering PINs to change, observing the last failed attempt, plus success
 * and failure steps that each yield Unit.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import kotlinx.coroutines.flow.StateFlow

interface ChangePinNavigator {
    fun changePin(
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>,
    ): ResultNav<PinsToChange?>
    fun changePinSuccess(): ResultNav<Unit>
    fun changePinFailure(): ResultNav<Unit>
}
