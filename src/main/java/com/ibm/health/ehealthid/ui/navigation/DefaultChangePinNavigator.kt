/*
 * Maps the PIN change flow onto three bottom sheet destinations: the change form, a failure sheet
 * and a success sheet. Only the form takes state, which is the latest failed PIN attempt or null.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.ChangePinNavigator
import com.ibm.health.ehealthid.ui.PinsToChange
import com.ibm.health.ehealthid.ui.changepin.ChangePinBottomSheetNav
import com.ibm.health.ehealthid.ui.changepin.ChangePinFailureBottomSheetNav
import com.ibm.health.ehealthid.ui.changepin.ChangePinSuccessBottomSheetNav
import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow

internal class DefaultChangePinNavigator : ChangePinNavigator {
    /**
     * The failed attempt flow is made restorable so the sheet can show the last error. The sheet's
     * result is the pins to change, or null.
     */
    override fun changePin(
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>
    ): ResultNav<PinsToChange?> =
        ChangePinBottomSheetNav(fidoPinErrorRestorable.toScreenFlowRestorable())

    /**
     * Both result sheets take no input and produce only Unit.
     */
    override fun changePinFailure(): ResultNav<Unit> = ChangePinFailureBottomSheetNav()

    override fun changePinSuccess(): ResultNav<Unit> = ChangePinSuccessBottomSheetNav()
}
