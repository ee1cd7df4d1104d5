/*
 * Navigation contract for eGK card screens on top of SmartCardNavigator. Each call returns a
 * ResultNav, and the CAN and PUK inputs yield the entered String.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.ui.SmartCardNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.Restorable

interface EgkNavigator : SmartCardNavigator {
    fun scan(pinProcessingFlow: EgkPinProcessingFlow, state: SmartCardState): ResultNav<Unit>

    /**
     * Takes its state wrapped in Restorable, unlike pukInput, which takes it plainly.
     */
    fun canInput(state: Restorable<SmartCardState>): ResultNav<String>

    fun pukInput(state: SmartCardState): ResultNav<String>

    fun cardRevoked(): ResultNav<Unit>
}
